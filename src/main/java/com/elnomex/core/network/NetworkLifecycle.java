/*
 * Registers a network callback for cellular and Wi-Fi transports while a lifecycle owner is alive.
 * On ON_DESTROY it unregisters that callback and removes itself from the lifecycle. The
 * connectivity manager and callback come from a NetworkCallbackHolder built in the constructor,
 * which has to be assigned before the observer is added.
 */
package com.elnomex.core.network;

import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import network.NetworkCallbackHolder;

public final class NetworkLifecycle implements LifecycleObserver {

    @NotNull
    public final Lifecycle lifecycle;

    @Nullable
    public NetworkCallbackHolder networkCallback;

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void initiate() {
        if (networkCallback != null) {
            // Adding several transport types to one NetworkRequest makes it match a network with
            // any of them, so either cellular or Wi-Fi qualifies.
            networkCallback.connectivityManager.registerNetworkCallback(
                    new NetworkRequest.Builder()
                            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                            .build(),
                    networkCallback.callback);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void release() {
        if (networkCallback != null) {
            networkCallback.connectivityManager.unregisterNetworkCallback(networkCallback.callback);
        }

        lifecycle.removeObserver(this);
    }

    /**
     * Creates the callback holder that initiate and release use, then registers with the
     * lifecycle, which runs initiate at once when the owner is already created.
     */
    public NetworkLifecycle(@NotNull Lifecycle lifecycle) {
        this.lifecycle = lifecycle;

        // Assigned before addObserver so that an ON_CREATE replayed during registration finds a
        // holder to register.
        this.networkCallback = new NetworkCallbackHolder();
        this.lifecycle.addObserver(this);
    }
}
