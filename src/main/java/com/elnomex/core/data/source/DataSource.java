package com.elnomex.core.data.source;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import util.LogPrintable;

/**
 * Anything that exposes an observable Result stream.
 */
public interface DataSource extends LogPrintable {
    @NotNull
    LiveData<Result<?>> getResult();
}
