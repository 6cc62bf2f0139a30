package unnamed;

import androidx.lifecycle.LifecycleObserver;

public interface AppLifecycleObserver extends LifecycleObserver {
}
