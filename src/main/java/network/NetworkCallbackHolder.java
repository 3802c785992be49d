/*
 * Holds the connectivity service and a callback that turns network gains and losses into
 * ConnectionChangeEvents on the bus.
 */
package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import androidx.annotation.NonNull;

import event.EventBus;
import ui.base.AppContextHolder;

/**
 * The connectivity service and a callback that posts each connection change to the bus.
 */
public final class NetworkCallbackHolder {
    /**
     * Read at construction, so the holder must be created after AppContextHolder.onCreate has
     * stored the context.
     */
    public final ConnectivityManager connectivityManager = (ConnectivityManager) AppContextHolder.getContext()
            .getSystemService(Context.CONNECTIVITY_SERVICE);

    /**
     * Posts only while registered with a ConnectivityManager; onAvailable posts true and onLost
     * posts false.
     */
    public final ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(@NonNull Network network) {
            EventBus.post(new ConnectionChangeEvent(true));
        }

        @Override
        public void onLost(@NonNull Network network) {
            EventBus.post(new ConnectionChangeEvent(false));
        }
    };
}
