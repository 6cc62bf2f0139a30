/*
 * Initializes the ad SDK, tracks the latest started activity and shows an app-open ad whenever the
 * process returns to the foreground. Activity callbacks update currentActivity, and the process
 * lifecycle observer calls onMoveToForeground. AppOpenAdManager holds the loaded ad, its load time
 * and the loading and showing flags that both paths read.
 */
package com.belnono.tunnel.activities;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.Date;

import unnamed.AdsSdk;
import unnamed.LoadRequest;
import unnamed.OpenAd;
import unnamed.RequestHelper;

public class OpenVPNApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    public static Context appContext;
    public AppOpenAdManager adManager;
    public Activity currentActivity;

    @Override
    public final void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        AdsSdk.getInstance().initialize(this, null);
        registerActivityLifecycleCallbacks(this);
        AdsSdk.getInstance().initialize(this, new AdsInitializationListener());
    
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        // The manager is created once per process, and both onMoveToForeground and
        // onActivityStarted dereference it.
        adManager = new AppOpenAdManager();
    }

    public interface AdCallback {
    }

    // Shows a loaded ad when the app comes to the foreground, otherwise starts loading one.
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        AppOpenAdManager manager = adManager;
        Activity activity = currentActivity;
        ForegroundAdCallback callback = new ForegroundAdCallback();
        // Nothing happens while an ad is already on screen, so coming back from that ad does not
        // start another one.
        if (!manager.isShowingAd) {
            if (!manager.isAdAvailable()) {
                manager.loadAd(activity);
            } else {
                // The callback receives the manager, the foreground callback and the activity.
                // isShowingAd is set before show, so activities started during the ad do not
                // overwrite currentActivity.
                manager.appOpenAd.setCallback(new AdShowCallback(manager, callback, activity));
                manager.isShowingAd = true;
                manager.appOpenAd.show(activity);
            }
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Activities started while an ad is showing are not recorded, so the ad is later shown on,
        // or loaded for, the last app screen.
        if (!adManager.isShowingAd) {
            currentActivity = activity;
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public final void onActivityResumed(Activity activity) {}

    @Override
    public final void onActivityPaused(Activity activity) {}

    @Override
    public final void onActivityStopped(Activity activity) {}

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public final void onActivityDestroyed(Activity activity) {}

    public static final class AppOpenAdManager {

        public RequestHelper requestHelper;
        public OpenAd appOpenAd = null;
        public boolean isLoadingAd = false;
        public boolean isShowingAd = false;
        /**
         * isAdAvailable reads this value as epoch milliseconds and compares it with the current
         * time.
         */
        public long loadTime = 0L;

        public final void loadAd(Activity activity) {
            // A new RequestHelper is created on every call, even when the method then returns
            // early.
            requestHelper = new RequestHelper(activity);
            // This check prevents a second load while one is pending, and keeps a still-fresh ad
            // from being replaced.
            if (isLoadingAd || isAdAvailable()) {
                return;
            }
            isLoadingAd = true;
            LoadRequest.Builder requestBuilder = new LoadRequest.Builder();
            LoadRequest request = new LoadRequest(requestBuilder);
            OpenAd.load(
                    activity,
                    "ca-app-pub-0000000000000000/0000000000",
                    request,
                    new AdLoadCallback(this));
        }

        // A loaded ad stays usable for four hours.
        public final boolean isAdAvailable() {
            // The limit is 14400000 ms, which is 4 × 60 × 60 × 1000. An ad loaded 239 minutes ago
            // passes, while one loaded 240 minutes ago fails.
            return appOpenAd != null && new Date().getTime() - loadTime < 14400000L;
        }
    }
}
