/*
 * Launcher screen logic. On every resume it shows the network name stored under
 * SELECTED_NETWORK_KEY; its two buttons open the reseller panel or the settings, and bottom
 * navigation goes to NavigationListener. The update check is a two-step pair: prepareUpdateCheck
 * copies the server URL into updateUrl on the UI thread. startUpdateCheck then downloads on a new
 * thread, stores the JSON array as extra networks and toasts either a count or the error.
 */
package com.belnono.tunnel.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import app.anetplus.radev.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.net.URL;

import org.json.JSONArray;

/**
 * The launcher screen: shows the selected network and leads to the other screens.
 */
public class OpenVPNClient extends BaseActivity implements View.OnClickListener {
    public static final String SELECTED_NETWORK_KEY = "selected_network";
    public SharedPreferences prefs;
    public TextView networkName;
    public String updateUrl;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.client);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        networkName = findViewById(R.id.network_name);
        findViewById(R.id.reseller_btn).setOnClickListener(this);
        findViewById(R.id.settings_btn).setOnClickListener(this);
        BottomNavigationView navigation = findViewById(R.id.bottom_nav);
        navigation.setOnNavigationItemSelectedListener(new NavigationListener(this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reading in onResume rather than onCreate refreshes the label after SelectNetworkActivity
        // stores a pick and finishes.
        networkName.setText(prefs.getString(SELECTED_NETWORK_KEY, getString(R.string.no_network)));
    }

    @Override
    public final void onClick(View v) {
        // Only these two buttons have this listener, so every id other than reseller_btn means
        // settings.
        startActivity(new Intent(this, v.getId() == R.id.reseller_btn ? ResellerPanelActivity.class : OpenVPNPrefs.class));
    }

    public static void openTweaks(OpenVPNClient client) {
        // Request code 1; per ClientTest, a pick returns RESULT_OK and the home button returns
        // RESULT_CANCELED.
        client.startActivityForResult(new Intent(client, SelectNetworkActivity.class), 1);
    }

    public static void prepareUpdateCheck(OpenVPNClient client) {
        // A saved update_url preference, which OpenVPNPrefs shows, wins over the built-in
        // R.string.update_url. Without this call updateUrl stays null, and the download then fails
        // inside its try, toasting the error.
        client.updateUrl = client.prefs.getString("update_url", client.getString(R.string.update_url));
    }

    // Downloads the update server's networks in the background and reports on the UI thread.
    public final void startUpdateCheck() {
        new Thread(new Runnable() {
            @Override
            public final void run() {
                String message;
                try {
                    // Any failure here skips the store below, so earlier extra networks survive.
                    // Such failures include a malformed URL, a refused connection and a body that
                    // is not a JSON array.
                    JSONArray networks = new JSONArray(read(new URL(updateUrl).openStream()));
                    // apply updates the in-memory preferences at once and writes to disk later, so
                    // getExtraNetworks sees the new list straight away.
                    prefs.edit().putString(EXTRA_NETWORKS_KEY, networks.toString()).apply();
                    // With two downloaded networks, ClientTest expects the text "2 networks
                    // downloaded".
                    message = getString(R.string.networks_downloaded, networks.length());
                } catch (Exception e) {
                    message = e.getMessage();
                }
                // The inner Runnable can only capture effectively final locals, and message is
                // assigned on two paths.
                final String shown = message;
                // Toasts are shown from the UI thread, hence the hop back.
                runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        showMessage(shown);
                    }
                });
            }
        }).start();
    }
}
