/*
 * Passes each activity result straight to the RxJava consumer given at construction, discarding
 * any Throwable it throws, and keeps an int kind beside it as a public field for callers to read.
 */
package ui.base;

import androidx.activity.result.ActivityResultCallback;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Hands an activity result to a consumer.
 */
public final class PopupResultCallback<O> implements ActivityResultCallback<O> {
    public final Consumer consumer;
    public final int kind;

    public PopupResultCallback(Consumer consumer, int kind) {
        this.consumer = consumer;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onActivityResult(O result) {
        try {
            consumer.accept(result);
        } catch (Throwable ignored) {
        }
    }
}
