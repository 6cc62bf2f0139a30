/*
 * Shared base for the app's screens, giving them long toasts, the two network lists and the
 * disconnect command to TunnelService. Built-in networks come from the raw networks resource and
 * extra ones from a JSON string in default shared preferences. Both are parsed afresh on every
 * call, so text that is not a JSON array throws to the caller.
 */
package com.belnono.tunnel.activities;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.anetplus.radev.R;

import java.io.InputStream;
import java.util.Scanner;

import org.json.JSONArray;

import unnamed.TunnelService;

public class BaseActivity extends AppCompatActivity {
    public static final String EXTRA_NETWORKS_KEY = "extra_networks";
    public static int sharedValue;

    public final void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    public final JSONArray getNetworks() throws Exception {
        return new JSONArray(read(getResources().openRawResource(R.raw.networks)));
    }

    // The networks that the last update check stored; none before the first.
    public final JSONArray getExtraNetworks() throws Exception {
        return new JSONArray(PreferenceManager.getDefaultSharedPreferences(this).getString(EXTRA_NETWORKS_KEY, "[]"));
    }

    public final void disconnect(boolean stopService) {
        Intent command = new Intent(this, TunnelService.class).setAction(TunnelService.ACTION_DISCONNECT);
        startService(command.putExtra(TunnelService.EXTRA_STOP, stopService));
    }

    /**
     * The \A delimiter matches only at the start of input, so one next() returns the whole stream,
     * and an empty stream gives "". Closing the scanner also closes the stream.
     */
    public static String read(InputStream in) {
        try (Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return scanner.hasNext() ? scanner.next() : "";
        }
    }
}
