package unnamed;

/** Stand-in for the ads SDK's start listener. */
public interface InitializationListener {
    void onInitialized();
}
