/*
 * Dialog button handler that starts a network update for the client. It fills the client's update
 * URL first and only then starts the background download, the order startUpdateCheck needs.
 */
package unnamed;

import android.content.DialogInterface;

import com.belnono.tunnel.activities.OpenVPNClient;

public final class UpdateConfirmListener implements DialogInterface.OnClickListener {
    public final OpenVPNClient client;

    public UpdateConfirmListener(OpenVPNClient client) {
        this.client = client;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        OpenVPNClient.prepareUpdateCheck(client);
        client.startUpdateCheck();
    }
}
