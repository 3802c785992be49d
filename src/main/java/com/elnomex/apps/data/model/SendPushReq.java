/*
 * Request body of five nullable strings for the contents, subject, creator id, message type and
 * system type, plus a list of receiver strings.
 */
package com.elnomex.apps.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SendPushReq {
    @Expose
    @SerializedName("contents")
    @Nullable
    private String contents;
    @Expose
    @SerializedName("createUserId")
    @Nullable
    private String createUserId;
    @Expose
    @SerializedName("messageType")
    @Nullable
    private String messageType;
    @Expose
    @SerializedName("subject")
    @Nullable
    private String subject;
    @Expose
    @SerializedName("systemType")
    @Nullable
    private String systemType;
    /**
     * Starts as an empty list and becomes null only if set that way, so a body with no receivers
     * added still serializes "receiverList":[] while null string fields are left out. The getter
     * returns this same list, so getReceiverList().add("x") adds a receiver to the request
     * directly.
     */
    @Expose
    @SerializedName("receiverList")
    @NotNull
    private List<String> receiverList = new ArrayList<>();

    @Nullable
    public final String getContents() {
        return this.contents;
    }

    @Nullable
    public final String getCreateUserId() {
        return this.createUserId;
    }

    @Nullable
    public final String getMessageType() {
        return this.messageType;
    }

    @NotNull
    public final List<String> getReceiverList() {
        return this.receiverList;
    }

    @Nullable
    public final String getSubject() {
        return this.subject;
    }

    @Nullable
    public final String getSystemType() {
        return this.systemType;
    }

    public final void setContents(@Nullable String contents) {
        this.contents = contents;
    }

    public final void setCreateUserId(@Nullable String createUserId) {
        this.createUserId = createUserId;
    }

    public final void setMessageType(@Nullable String messageType) {
        this.messageType = messageType;
    }

    public final void setReceiverList(@NotNull List<String> receiverList) {
        this.receiverList = receiverList;
    }

    public final void setSubject(@Nullable String subject) {
        this.subject = subject;
    }

    public final void setSystemType(@Nullable String systemType) {
        this.systemType = systemType;
    }
}
