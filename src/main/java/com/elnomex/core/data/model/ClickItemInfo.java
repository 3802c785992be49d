/*
 * A mutable holder that pairs a clicked item with its list position.
 */
package com.elnomex.core.data.model;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ClickItemInfo<T> {

    @Nullable
    private T item;
    private int position;

    public ClickItemInfo() {
        // Mask 3 sets both default bits, so the no-argument form yields position -1 and item null.
        this(0, null, 3, null);
    }

    public ClickItemInfo(int position, @Nullable T item) {
        this.position = position;
        this.item = item;
    }

    public ClickItemInfo(int position, Object item, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 replaces position with -1 and bit 2 replaces item with null; for example, mask 1
        // keeps the item but sets position to -1.
        this((mask & 1) != 0 ? -1 : position, (T) ((mask & 2) != 0 ? null : item));
    }

    @Nullable
    public final T getItem() {
        return this.item;
    }

    public final int getPosition() {
        return this.position;
    }

    public final void setItem(@Nullable T item) {
        this.item = item;
    }

    public final void setPosition(int position) {
        this.position = position;
    }
}
