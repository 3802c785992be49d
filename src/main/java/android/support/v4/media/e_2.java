package android.support.v4.media;

/**
 * Starts a builder holding the given prefix.
 */
public final class e_2 {
    private e_2() {
    }

    public static StringBuilder a(String s) {
        return new StringBuilder(s);
    }
}
