/*
 * Drives one app-open ad cycle through Robolectric. At start the manager already holds a loaded ad
 * and the client is the current activity. A leave-and-return then shows an unexpired ad and loads
 * a different one, an ad aged by four hours is replaced unshown, and nothing changes while an ad
 * is marked as showing. An ad counts as shown once setCallback has filled its callback field.
 */
package com.belnono.tunnel.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Menu;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import app.anetplus.radev.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.OpenAd;

// Runs in a JVM of its own (surefire reuseForks=false), so ProcessLifecycleOwner starts fresh here.
@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {
    @Test
    public void startsToClientAndShowsAnUnexpiredAdOnEachReturn() {
        OpenVPNApplication app = (OpenVPNApplication) RuntimeEnvironment.getApplication();
        // Sets up ProcessLifecycleOwner by hand so that the process start and stop events produced
        // by leaveAndReturn are delivered.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        ActivityController<OpenVPNClient> controller = Robolectric.buildActivity(OpenVPNClient.class).setup();
        Menu menu = ((BottomNavigationView) controller.get().findViewById(R.id.bottom_nav)).getMenu();
        // The bottom navigation must hold exactly tweaks, update and exit, in that order.
        assertEquals(3, menu.size());
        assertEquals(R.id.a_tweaks, menu.getItem(0).getItemId());
        assertEquals(R.id.a_update, menu.getItem(1).getItemId());
        assertEquals(R.id.a_exit, menu.getItem(2).getItemId());
        OpenVPNApplication.AppOpenAdManager manager = app.adManager;
        OpenAd first = manager.appOpenAd;
        assertNotNull(first);
        assertSame(controller.get(), app.currentActivity);

        leaveAndReturn(controller);
        assertNotNull("shown", first.callback);
        assertNotNull(manager.appOpenAd);
        assertNotSame(first, manager.appOpenAd);

        OpenAd expired = manager.appOpenAd;
        // 14400000 ms is 4 hours; moving loadTime back by that much makes the next return drop
        // this ad unshown and load another.
        manager.loadTime -= 14400000L;
        leaveAndReturn(controller);
        assertNull("not shown", expired.callback);
        assertNotNull(manager.appOpenAd);
        assertNotSame(expired, manager.appOpenAd);

        OpenAd held = manager.appOpenAd;
        // While the showing flag is set, a return neither shows the held ad nor loads a new one.
        manager.isShowingAd = true;
        leaveAndReturn(controller);
        assertSame(held, manager.appOpenAd);
        assertNull(held.callback);
    }

    static void leaveAndReturn(ActivityController<OpenVPNClient> controller) {
        controller.pause().stop();
        // ProcessLifecycleOwner posts its stop event with a delay (700 ms in androidx lifecycle),
        // so 800 ms of idle time lets the app count as backgrounded before the return.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
