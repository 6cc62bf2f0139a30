/*
 * Builds the client screen through Robolectric after setting up the process lifecycle provider. It
 * then prints the selected network label, both button texts and every bottom navigation title to
 * standard output. It asserts nothing, so it passes whenever the screen builds. With fresh
 * preferences the printed label is the no_network string.
 */
package com.belnono.tunnel.activities;

import android.view.Menu;
import android.widget.Button;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import app.anetplus.radev.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Start example: does the host's part, launches the client screen and prints what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        OpenVPNClient client = Robolectric.buildActivity(OpenVPNClient.class).setup().get();
        System.out.println("Selected network: " + client.networkName.getText());
        System.out.println("Buttons: " + ((Button) client.findViewById(R.id.reseller_btn)).getText()
                + ", " + ((Button) client.findViewById(R.id.settings_btn)).getText());
        Menu menu = ((BottomNavigationView) client.findViewById(R.id.bottom_nav)).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            System.out.println("Bottom navigation: " + menu.getItem(i).getTitle());
        }
    }
}
