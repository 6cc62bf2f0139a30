/*
 * Gives the ads SDK a start listener whose callback has no body, so no step of the app is chained
 * to the SDK finishing its start.
 */
package com.belnono.tunnel.activities;

import unnamed.InitializationListener;

/**
 * Initialization listener that does nothing when the ads SDK finishes starting.
 */
public final class AdsInitializationListener implements InitializationListener {
    @Override
    public final void onInitialized() {}
}
