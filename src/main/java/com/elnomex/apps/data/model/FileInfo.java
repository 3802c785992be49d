package com.elnomex.apps.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

/**
 * A file attached to an answer: where to fetch it, and the id the server knows it by.
 */
public final class FileInfo {
    /**
     * Both fields stay null when the server omits their key.
     */
    @Expose
    @SerializedName("link")
    @Nullable
    private String link;
    @Expose
    @SerializedName("guid")
    @Nullable
    private String guid;

    @Nullable
    public final String getLink() {
        return this.link;
    }

    @Nullable
    public final String getGuid() {
        return this.guid;
    }
}
