/*
 * Handles the exit dialog's negative button. It builds an intent from a decoded action and
 * category and starts it from the client activity.
 */
package com.belnono.tunnel.activities;

import android.content.DialogInterface;
import android.content.Intent;

import unnamed.EncodedStrings;

public final class OpenSiteListener implements DialogInterface.OnClickListener {
    public final NavigationListener outer;

    public OpenSiteListener(NavigationListener outer) {
        this.outer = outer;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent start = new Intent(EncodedStrings.decode(-557132087662L));
        start.addCategory(EncodedStrings.decode(-673096204654L));
        // NEW_TASK lets the target open in its own task instead of on the client's back stack.
        start.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.outer.client.startActivity(start);
    }
}
