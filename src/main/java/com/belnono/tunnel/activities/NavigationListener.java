package com.belnono.tunnel.activities;

import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;

import app.anetplus.radev.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import unnamed.EncodedStrings;

/**
 * Handles bottom-navigation taps on the client screen; each recognised item returns true to mark
 * the tap consumed.
 */
public final class NavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final OpenVPNClient client;

    public NavigationListener(OpenVPNClient client) {
        this.client = client;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        String text;
        switch (itemId) {
            case R.id.a_tweaks:
                OpenVPNClient.openTweaks(client);
                return true;
            case R.id.a_exit: {
                AlertDialog.Builder buildBuilder = new AlertDialog.Builder(client, R.style.belnono_dialog);
                buildBuilder.setCancelable(true);
                buildBuilder.setMessage(EncodedStrings.decode(-1330226200942L));
                // In the exit dialog, the positive button quits the app and the negative one opens
                // a site.
                buildBuilder.setPositiveButton(EncodedStrings.decode(-1471960121710L), new ExitListener(this));
                text = EncodedStrings.decode(-1493434958190L);
                buildBuilder.setNegativeButton(text, new OpenSiteListener(this));
                buildBuilder.show();
                return true;
            }
            case R.id.a_update: {
                AlertDialog.Builder buildBuilder = new AlertDialog.Builder(client, R.style.belnono_dialog);
                buildBuilder.setIcon(R.drawable.ic_app_icona);
                buildBuilder.setTitle(EncodedStrings.decode(-797650256238L));
                buildBuilder.setMessage(EncodedStrings.decode(-862074765678L));
                // In the update dialog, the positive button starts an update check and the
                // negative one opens a second dialog.
                buildBuilder.setPositiveButton(EncodedStrings.decode(-1252916789614L), new UpdateCheckListener(this));
                text = EncodedStrings.decode(-1282981560686L);
                buildBuilder.setNegativeButton(text, new UpdateDialogListener(this));
                buildBuilder.show();
                return true;
            }
        }
        // Any other item id is reported as not handled.
        return false;
    }
}
