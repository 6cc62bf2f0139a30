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
        Intent start;
        start = new Intent(EncodedStrings.decode(-557132087662L));
        start.addCategory(EncodedStrings.decode(-673096204654L));
        // 268435456 is 0x10000000, Intent.FLAG_ACTIVITY_NEW_TASK, so the target starts in a task
        // of its own.
        start.setFlags(268435456);
        this.outer.client.startActivity(start);
    }
}
