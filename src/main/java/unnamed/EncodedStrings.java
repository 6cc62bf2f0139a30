/*
 * decode returns the id's decimal text, so 42 gives "42". Equal ids always give equal strings,
 * which lets tests compare against them.
 */
package unnamed;

/**
 * The app hides its own strings behind these ids; decode gives a placeholder that carries the id.
 */
public final class EncodedStrings {
    public static String decode(long id) {
        return Long.toString(id);
    }
}
