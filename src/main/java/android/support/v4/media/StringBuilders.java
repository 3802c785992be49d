package android.support.v4.media;

/**
 * Starts a builder holding the given text.
 */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static StringBuilder create(String s) {
        // The builder starts holding s; a null s throws NullPointerException.
        return new StringBuilder(s);
    }
}
