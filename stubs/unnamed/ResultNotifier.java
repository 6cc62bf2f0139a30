package unnamed;

/** Stand-in for the ads SDK's result notifier. */
public final class ResultNotifier {
    public interface Listener {
        void onResult(ResultData result);
    }
}
