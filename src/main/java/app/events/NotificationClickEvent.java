package app.events;

/**
 * A notification was opened; value is its NotiParam JSON.
 */
public final class NotificationClickEvent {
    /**
     * When posted from MainActivity.onNewIntent this is never null or empty.
     */
    public final String value;

    public NotificationClickEvent(String value) {
        this.value = value;
    }
}
