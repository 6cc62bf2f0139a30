package unnamed;

/** Stand-in for the ads SDK's ad request. */
public final class LoadRequest {
    public LoadRequest(Builder builder) {
    }

    public static final class Builder {
    }
}
