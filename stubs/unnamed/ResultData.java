package unnamed;

/** Stand-in for the ads SDK's result. */
public final class ResultData {
}
