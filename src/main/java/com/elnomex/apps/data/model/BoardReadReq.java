/*
 * Request body that pairs an optional receiver with a list of string ids.
 */
package com.elnomex.apps.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BoardReadReq {
    @Expose
    @SerializedName("receiver")
    @Nullable
    private String receiver;
    /**
     * Starts as an empty list, so a request with no ids set still sends "uuidList":[]. The getter
     * returns this same list, so items added to it appear in the request, and setUuidList keeps
     * the caller's list by reference.
     */
    @Expose
    @SerializedName("uuidList")
    @NotNull
    private List<String> uuidList = new ArrayList<>();

    @Nullable
    public final String getReceiver() {
        return this.receiver;
    }

    @NotNull
    public final List<String> getUuidList() {
        return this.uuidList;
    }

    public final void setReceiver(@Nullable String receiver) {
        this.receiver = receiver;
    }

    public final void setUuidList(@NotNull List<String> uuidList) {
        this.uuidList = uuidList;
    }
}
