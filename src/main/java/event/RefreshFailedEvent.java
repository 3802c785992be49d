package event;

/**
 * The access token could not be refreshed: the session has ended.
 */
public final class RefreshFailedEvent {
}
