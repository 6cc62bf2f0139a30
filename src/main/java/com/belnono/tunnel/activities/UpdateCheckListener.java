/*
 * Handles the update dialog's positive button. It prepares the client through
 * OpenVPNClient.prepareUpdateCheck, starts the check, then shows a decoded message.
 */
package com.belnono.tunnel.activities;

import android.content.DialogInterface;

import unnamed.EncodedStrings;

public final class UpdateCheckListener implements DialogInterface.OnClickListener {
    public final NavigationListener outer;

    public UpdateCheckListener(NavigationListener outer) {
        this.outer = outer;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The preparation step runs before startUpdateCheck on the same client activity.
        OpenVPNClient.prepareUpdateCheck(this.outer.client);
        this.outer.client.startUpdateCheck();
        this.outer.client.showMessage(EncodedStrings.decode(-484117643630L));
    }
}
