/*
 * Holds the four optional string fields of a request body that Gson turns into JSON under the keys
 * named in each @SerializedName. Every field starts null and changes only through its setter, so
 * an unset field is left out of the JSON when Gson keeps its default of not writing nulls.
 */
package com.elnomex.apps.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class BoardListReq {
    @Expose
    @SerializedName("deepLink")
    @Nullable
    private String deepLink;
    @Expose
    @SerializedName("i18nCode")
    @Nullable
    private String i18nCode;
    @Expose
    @SerializedName("readYn")
    @Nullable
    private String readYn;
    @Expose
    @SerializedName("receiver")
    @Nullable
    private String receiver;

    @Nullable
    public final String getDeepLink() {
        return this.deepLink;
    }

    @Nullable
    public final String getI18nCode() {
        return this.i18nCode;
    }

    @Nullable
    public final String getReadYn() {
        return this.readYn;
    }

    @Nullable
    public final String getReceiver() {
        return this.receiver;
    }

    public final void setDeepLink(@Nullable String deepLink) {
        this.deepLink = deepLink;
    }

    public final void setI18nCode(@Nullable String i18nCode) {
        this.i18nCode = i18nCode;
    }

    public final void setReadYn(@Nullable String readYn) {
        this.readYn = readYn;
    }

    public final void setReceiver(@Nullable String receiver) {
        this.receiver = receiver;
    }
}
