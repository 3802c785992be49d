/*
 * A generic reply envelope bound from JSON. code and message describe the outcome, data carries
 * the typed payload, and callbackId and requestCode tie the reply to its request. isSuccess
 * accepts only two code values. getHasMore re-serializes data and parses it as BasicListResponse
 * to read the paging flag.
 */
package com.elnomex.core.data.model;

import app.util.JsonParser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.Nullable;

public abstract class BaseResponse<T> {

    @Expose
    @SerializedName("callbackId")
    private int callbackId;

    @Nullable
    @Expose
    @SerializedName("code")
    private String code;

    @Nullable
    @Expose
    @SerializedName("data")
    private T data;

    @Nullable
    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("requestCode")
    private int requestCode;

    public final int getCallbackId() {
        return this.callbackId;
    }

    @Nullable
    public final String getCode() {
        return this.code;
    }

    @Nullable
    public final T getData() {
        return this.data;
    }

    public final boolean getHasMore() {
        // Round-trips data through JSON, so any payload object that has a hasMore key works,
        // whatever its declared type T.
        BaseListResponse basicListResponse = JsonParser.fromJson(JsonParser.toJson(this.data), BasicListResponse.class);
        if (basicListResponse != null) {
            return basicListResponse.getHasMore();
        }
        // A parse that yields null gives false, as does data without a hasMore key.
        return false;
    }

    @Nullable
    public final String getMessage() {
        return this.message;
    }

    public final int getRequestCode() {
        return this.requestCode;
    }

    public final boolean isSuccess() {
        // A case-insensitive match: "ok", "OK" and "200" count as success, while a null code or
        // "201" does not.
        return StringsKt.equals("OK", this.code, true) || StringsKt.equals("200", this.code, true);
    }

    public final void setCallbackId(int callbackId) {
        this.callbackId = callbackId;
    }

    public final void setCode(@Nullable String code) {
        this.code = code;
    }

    public final void setData(@Nullable T data) {
        this.data = data;
    }

    public final void setMessage(@Nullable String message) {
        this.message = message;
    }

    public final void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }
}
