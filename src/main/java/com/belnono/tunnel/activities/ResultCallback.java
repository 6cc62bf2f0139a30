/*
 * Listens to ResultNotifier, but onResult ignores the ResultData it is given, so results cause no
 * action.
 */
package com.belnono.tunnel.activities;

import unnamed.ResultData;
import unnamed.ResultNotifier;

public final class ResultCallback implements ResultNotifier.Listener {
    public ResultCallback() {
    }

    @Override
    public final void onResult(ResultData result) {
    }
}
