package com.elnomex.core.data.source;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import common.ThumbnailHost;

/**
 * Anything that exposes an observable Result stream.
 */
public interface DataSource extends ThumbnailHost {
    @NotNull
    LiveData<Result<?>> getResult();
}
