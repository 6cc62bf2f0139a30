/*
 * Records a freshly loaded app-open ad in its manager. It stores the ad, clears the loading flag
 * and stamps the load time in wall-clock epoch milliseconds; AppOpenAdTest moves that time back to
 * make an ad stale.
 */
package com.belnono.tunnel.activities;

import java.util.Date;

import unnamed.OpenAd;

public final class AdLoadCallback extends OpenAd.LoadCallback {
    public final OpenVPNApplication.AppOpenAdManager manager;

    public AdLoadCallback(OpenVPNApplication.AppOpenAdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdLoaded(OpenAd ad) {
        manager.appOpenAd = ad;
        manager.isLoadingAd = false;
        manager.loadTime = new Date().getTime();
    }
}
