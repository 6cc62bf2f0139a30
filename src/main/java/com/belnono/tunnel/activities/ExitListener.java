/*
 * Closes the app from the exit dialog's positive button. It finishes the client activity and
 * removes its task, then ends the whole process.
 */
package com.belnono.tunnel.activities;

import android.content.DialogInterface;

public final class ExitListener implements DialogInterface.OnClickListener {
    public final NavigationListener outer;

    public ExitListener(NavigationListener outer) {
        this.outer = outer;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.outer.client.finishAndRemoveTask();
        System.exit(0);
    }
}
