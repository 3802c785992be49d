/*
 * Ties Firebase setup to a lifecycle owner. The constructor registers this observer, and ON_CREATE
 * turns on messaging auto-init, makes sure analytics exists for the context and requests the
 * messaging token with a shared completion listener. ON_DESTROY unregisters the observer. A null
 * context turns setup into a no-op and leaves fm null, and TokenEvent is a small mutable holder
 * for a token string.
 */
package com.elnomex.core.firebase;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.handlers.ResultHandler;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FirebaseLifecycle implements LifecycleObserver {

    @NotNull
    public final Lifecycle lifecycle;
    @Nullable
    public final Context context;
    public FirebaseMessaging fm;

    public FirebaseLifecycle(@Nullable Context context, @NotNull Lifecycle lifecycle) {
        this.context = context;
        this.lifecycle = lifecycle;

        // Adding the observer replays lifecycle events up to the owner's current state, so
        // initiate may already run inside this constructor.
        this.lifecycle.addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @SuppressLint("MissingPermission")
    public final void initiate() {
        if (context == null) return;

        fm = FirebaseMessaging.getInstance();
        // Makes sure analytics is set up for this context.
        FirebaseAnalytics.getInstance(context);

        fm.setAutoInitEnabled(true);
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(ResultHandler.tokenListener);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void release() {
        this.lifecycle.removeObserver(this);
    }

    public static final class TokenEvent {
        @NotNull
        public String token;

        public TokenEvent() {
            this("");
        }

        public TokenEvent(@NotNull String token) {
            this.token = token;
        }
    }
}
