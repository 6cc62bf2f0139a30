package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the ads SDK's app-open ad: a load answers at once, and a shown ad is dismissed at once.
 */
public final class OpenAd {
    public ShowCallback callback;

    public static void load(Context context, String unitId, LoadRequest request, LoadCallback callback) {
        callback.onAdLoaded(new OpenAd());
    }

    public void setCallback(ShowCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        callback.onAdDismissed();
    }

    public abstract static class LoadCallback {
        public abstract void onAdLoaded(OpenAd ad);
    }

    public abstract static class ShowCallback {
        public abstract void onAdDismissed();
    }
}
