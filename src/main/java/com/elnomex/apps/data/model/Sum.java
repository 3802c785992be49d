/*
 * Holds two counts as boxed Integer, so an absent JSON key leaves null rather than 0.
 */
package com.elnomex.apps.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class Sum {
    @Expose
    @SerializedName("newCnt")
    @Nullable
    private Integer newCnt;
    /**
     * The Java name readCnt is bound to the JSON key "oldCnt", so the JSON must use "oldCnt".
     * Unboxing a null from getReadCnt() into an int throws NullPointerException.
     */
    @Expose
    @SerializedName("oldCnt")
    @Nullable
    private Integer readCnt;

    @Nullable
    public final Integer getNewCnt() {
        return this.newCnt;
    }

    @Nullable
    public final Integer getReadCnt() {
        return this.readCnt;
    }

    public final void setNewCnt(@Nullable Integer newCnt) {
        this.newCnt = newCnt;
    }

    public final void setReadCnt(@Nullable Integer readCnt) {
        this.readCnt = readCnt;
    }
}
