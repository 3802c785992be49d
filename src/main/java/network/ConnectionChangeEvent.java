package network;

/**
 * The network connection came or went.
 */
public final class ConnectionChangeEvent {
    /**
     * true comes from onAvailable, false from onLost.
     */
    public final boolean connected;

    public ConnectionChangeEvent(boolean connected) {
        this.connected = connected;
    }
}
