/*
 * Gives an owner a place to collect Rx subscriptions, which are all disposed together when the
 * lifecycle reaches ON_DESTROY. After that the observer detaches itself, and ON_CREATE does
 * nothing.
 */
package com.elnomex.core.rx;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import org.jetbrains.annotations.NotNull;

/**
 * Owns a CompositeDisposable container that is emptied and disposed when the lifecycle is destroyed.
 */
public final class DisposableLifecycle implements LifecycleObserver {

    @NotNull
    public final Lifecycle lifecycle;
    @NotNull
    public CompositeDisposable disposables;

    public DisposableLifecycle(@NotNull Lifecycle lifecycle) {
        this.lifecycle = lifecycle;

        this.lifecycle.addObserver(this);
        // Created after addObserver, which is harmless because a replayed ON_CREATE only reaches
        // the empty initiate.
        this.disposables = new CompositeDisposable();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void initiate() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void release() {
        disposables.clear();
        // After dispose the container cannot be reused: anything added later is disposed at once
        // instead of being kept.
        disposables.dispose();

        this.lifecycle.removeObserver(this);
    }
}
