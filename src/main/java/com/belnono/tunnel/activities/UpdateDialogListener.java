/*
 * Handles the update dialog's negative button by opening a second styled confirmation dialog on
 * the client activity, with a decoded title, message and button labels.
 */
package com.belnono.tunnel.activities;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.anetplus.radev.R;

import unnamed.EncodedStrings;
import unnamed.UpdateConfirmListener;

public final class UpdateDialogListener implements DialogInterface.OnClickListener {
    public final NavigationListener outer;

    public UpdateDialogListener(NavigationListener outer) {
        this.outer = outer;
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public final void onClick(DialogInterface dialog, int which) {

        OpenVPNClient client = outer.client;
        AlertDialog.Builder builder = new AlertDialog.Builder(client, R.style.belnono_dialog);
        builder.setIcon(R.drawable.ic_app_icona);
        builder.setTitle(EncodedStrings.decode(-6243668787566L));
        builder.setMessage(EncodedStrings.decode(-6325273166190L));
        // Confirming goes on through UpdateConfirmListener, which receives the client activity
        // itself rather than this listener's outer object.
        builder.setPositiveButton(EncodedStrings.decode(-6518546694510L), new UpdateConfirmListener(client));
        // A null listener means the negative button only dismisses the dialog and starts nothing.
        builder.setNegativeButton(EncodedStrings.decode(-6535726563694L), null);
        builder.show();
    }
}
