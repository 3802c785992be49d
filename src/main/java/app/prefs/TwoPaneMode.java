package app.prefs;

/**
 * Two-pane flag, set by MainActivity: on a tablet the detail shows beside the list.
 */
public final class TwoPaneMode {
    /**
     * Static and global; it stays false until MainActivity.onCreate sets it.
     */
    public static boolean isEnabled;

    private TwoPaneMode() {
    }
}
