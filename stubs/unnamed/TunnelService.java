package unnamed;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the VPN service and its tunnel engine: it holds no tunnel; a disconnect command
 * stops it when EXTRA_STOP says so.
 */
public final class TunnelService extends Service {
    public static final String ACTION_DISCONNECT = "unnamed.DISCONNECT";
    public static final String EXTRA_STOP = "stop_service";

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (ACTION_DISCONNECT.equals(intent.getAction()) && intent.getBooleanExtra(EXTRA_STOP, false)) {
            stopSelf();
        }
        return START_NOT_STICKY;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }
}
