/*
 * Routes bottom-navigation picks from the OpenVPNClient screen. The tweaks item opens tweaks
 * directly, while the exit and update items each build a styled dialog. That dialog's buttons are
 * wired to listener classes that receive this object and reach the activity through its client
 * field. Returning true marks the item as handled.
 */
package com.belnono.tunnel.activities;

import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;

import app.anetplus.radev.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import unnamed.EncodedStrings;

public final class NavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final OpenVPNClient client;

    public NavigationListener(OpenVPNClient client) {
        this.client = client;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        switch (itemId) {
            case R.id.a_tweaks:
                OpenVPNClient.openTweaks(client);
                return true;
            // The positive button ends the app through ExitListener, while the negative button
            // starts an external activity through OpenSiteListener instead of only closing the
            // dialog.
            case R.id.a_exit: {
                AlertDialog.Builder builder = new AlertDialog.Builder(client, R.style.belnono_dialog);
                builder.setCancelable(true);
                builder.setMessage(EncodedStrings.decode(-1330226200942L));
                builder.setPositiveButton(EncodedStrings.decode(-1471960121710L), new ExitListener(this));
                builder.setNegativeButton(EncodedStrings.decode(-1493434958190L), new OpenSiteListener(this));
                builder.show();
                return true;
            }
            // The positive button runs an update check through UpdateCheckListener, and the
            // negative button opens a second confirmation dialog through UpdateDialogListener.
            case R.id.a_update: {
                AlertDialog.Builder builder = new AlertDialog.Builder(client, R.style.belnono_dialog);
                builder.setIcon(R.drawable.ic_app_icona);
                builder.setTitle(EncodedStrings.decode(-797650256238L));
                builder.setMessage(EncodedStrings.decode(-862074765678L));
                builder.setPositiveButton(EncodedStrings.decode(-1252916789614L), new UpdateCheckListener(this));
                builder.setNegativeButton(EncodedStrings.decode(-1282981560686L), new UpdateDialogListener(this));
                builder.show();
                return true;
            }
        }
        // Any other item id is reported as not handled, so the navigation view does not mark it
        // selected.
        return false;
    }
}
