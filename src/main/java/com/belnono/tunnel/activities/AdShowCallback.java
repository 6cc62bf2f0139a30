/*
 * Ends a shown app-open ad's cycle on dismissal: it drops the manager's ad and showing flag, then
 * asks the manager to load a replacement for the same activity.
 */
package com.belnono.tunnel.activities;

import android.app.Activity;

import unnamed.OpenAd;

public final class AdShowCallback extends OpenAd.ShowCallback {
    public final OpenVPNApplication.AppOpenAdManager manager;
    public final OpenVPNApplication.AdCallback callback;
    public final Activity activity;

    public AdShowCallback(OpenVPNApplication.AppOpenAdManager manager, OpenVPNApplication.AdCallback callback, Activity activity) {
        this.manager = manager;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public final void onAdDismissed() {
        manager.appOpenAd = null;
        manager.isShowingAd = false;
        // Reloading here is why, in AppOpenAdTest, the manager holds a different ad after every
        // shown one; clearing isShowingAd first lets a later return show again.
        manager.loadAd(activity);
    }
}
