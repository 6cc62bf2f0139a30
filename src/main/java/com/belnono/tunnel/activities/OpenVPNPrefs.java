package com.belnono.tunnel.activities;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import app.anetplus.radev.R;

public class OpenVPNPrefs extends PreferenceActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Reading the field makes sure BaseActivity's static state is initialized.
        int value = BaseActivity.sharedValue;
        // The static read has to stay ahead of super.onCreate and preference loading.
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
    }
}
