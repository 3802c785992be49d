/*
 * Pairs a message type string with a second string under the key "messageTypeYn"; both are
 * nullable, start null and have plain field accessors. The class is not final, so it may be
 * extended, though its getters and setters are final.
 */
package com.elnomex.apps.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public class MessageTypeInfo {
    @Expose
    @SerializedName("messageType")
    @Nullable
    private String messageType;
    @Expose
    @SerializedName("messageTypeYn")
    @Nullable
    private String messageTypeYn;

    @Nullable
    public final String getMessageType() {
        return this.messageType;
    }

    @Nullable
    public final String getMessageTypeYn() {
        return this.messageTypeYn;
    }

    public final void setMessageType(@Nullable String messageType) {
        this.messageType = messageType;
    }

    public final void setMessageTypeYn(@Nullable String messageTypeYn) {
        this.messageTypeYn = messageTypeYn;
    }
}
