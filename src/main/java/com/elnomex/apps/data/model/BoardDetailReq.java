/*
 * Gson request model carrying three nullable strings, i18nCode, receiver and uuid, each serialized
 * under a JSON key of the same name. All three start null and change only through their setters.
 * With Gson's default settings, a field left null is omitted from the JSON.
 */
package com.elnomex.apps.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class BoardDetailReq {

    @Expose
    @SerializedName(value = "i18nCode")
    @Nullable
    private String i18nCode;

    @Expose
    @SerializedName(value = "receiver")
    @Nullable
    private String receiver;

    @Expose
    @SerializedName(value = "uuid")
    @Nullable
    private String uuid;

    @Nullable
    public final String getI18nCode() {
        return i18nCode;
    }

    @Nullable
    public final String getReceiver() {
        return receiver;
    }

    @Nullable
    public final String getUuid() {
        return uuid;
    }

    public final void setI18nCode(@Nullable String i18nCode) {
        this.i18nCode = i18nCode;
    }

    public final void setReceiver(@Nullable String receiver) {
        this.receiver = receiver;
    }

    public final void setUuid(@Nullable String uuid) {
        this.uuid = uuid;
    }
}
