package unnamed;

import android.content.Context;

/**
 * Stand-in for the ads SDK: it starts at once and serves no real ads.
 */
public final class AdsSdk {
    public static final AdsSdk INSTANCE = new AdsSdk();

    public static AdsSdk getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, InitializationListener listener) {
        if (listener != null) {
            listener.onInitialized();
        }
    }
}
