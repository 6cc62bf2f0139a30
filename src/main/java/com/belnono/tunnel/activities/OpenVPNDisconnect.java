/*
 * Has no screen of its own. It calls the inherited disconnect(false) as soon as it is created,
 * then finishes immediately.
 */
package com.belnono.tunnel.activities;

import android.os.Bundle;
import android.util.Log;

public class OpenVPNDisconnect extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("OpenVPNDisconnect", "disconnect");
        disconnect(false);
        finish();
    }
}
