package unnamed;

import android.app.Activity;

/** Stand-in for the ads SDK's request helper. */
public final class RequestHelper {
    public final Activity activity;

    public RequestHelper(Activity activity) {
        this.activity = activity;
    }
}
