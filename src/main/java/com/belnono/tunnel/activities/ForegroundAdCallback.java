/*
 * An AdCallback that declares nothing, so it adds no behaviour of its own.
 */
package com.belnono.tunnel.activities;

public final class ForegroundAdCallback implements OpenVPNApplication.AdCallback {
}
