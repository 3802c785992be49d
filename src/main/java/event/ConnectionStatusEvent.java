package event;

/**
 * Shows or hides the app-wide progress bar, with an optional message.
 */
public final class ConnectionStatusEvent {
    public final boolean visible;
    public final String message;

    /**
     * The one-argument form gives an empty message, not null.
     */
    public ConnectionStatusEvent(boolean visible) {
        this(visible, "");
    }

    public ConnectionStatusEvent(boolean visible, String message) {
        this.visible = visible;
        this.message = message;
    }
}
