/*
 * The common contract for data sources: a log tag from HasLogTag plus a LiveData stream of Result
 * values.
 */
package com.elnomex.core.data.source;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import common.HasLogTag;

public interface DataSource extends HasLogTag {
    @NotNull
    LiveData<Result<?>> getResult();
}
