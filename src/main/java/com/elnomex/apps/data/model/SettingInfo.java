/*
 * Holds a device's settings as nine nullable strings mapped to JSON keys of the same name. The
 * class is open for subclasses, while each accessor is final. Every value stays null until it is
 * set, either by Gson through reflection or by a setter.
 */
package com.elnomex.apps.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public class SettingInfo {
    @Expose
    @SerializedName("deviceId")
    @Nullable
    private String deviceId;
    @Expose
    @SerializedName("deviceModel")
    @Nullable
    private String deviceModel;
    /**
     * startTime and endTime are strings, so no time format and no start-before-end order is
     * checked here, and either one may be null on its own.
     */
    @Expose
    @SerializedName("endTime")
    @Nullable
    private String endTime;
    /**
     * lang is free text with no locale parsing.
     */
    @Expose
    @SerializedName("lang")
    @Nullable
    private String lang;
    @Expose
    @SerializedName("packageName")
    @Nullable
    private String packageName;
    /**
     * pushYn and timeYn are text as well; this class accepts any value, including null or an empty
     * string.
     */
    @Expose
    @SerializedName("pushYn")
    @Nullable
    private String pushYn;
    @Expose
    @SerializedName("startTime")
    @Nullable
    private String startTime;
    @Expose
    @SerializedName("timeYn")
    @Nullable
    private String timeYn;
    @Expose
    @SerializedName("userUuid")
    @Nullable
    private String userUuid;

    @Nullable
    public final String getDeviceId() {
        return this.deviceId;
    }

    @Nullable
    public final String getDeviceModel() {
        return this.deviceModel;
    }

    @Nullable
    public final String getEndTime() {
        return this.endTime;
    }

    @Nullable
    public final String getLang() {
        return this.lang;
    }

    @Nullable
    public final String getPackageName() {
        return this.packageName;
    }

    @Nullable
    public final String getPushYn() {
        return this.pushYn;
    }

    @Nullable
    public final String getStartTime() {
        return this.startTime;
    }

    @Nullable
    public final String getTimeYn() {
        return this.timeYn;
    }

    @Nullable
    public final String getUserUuid() {
        return this.userUuid;
    }

    /**
     * Each setter replaces the stored value with no validation; a null set here is left out of the
     * JSON under Gson's default null handling.
     */
    public final void setDeviceId(@Nullable String deviceId) {
        this.deviceId = deviceId;
    }

    public final void setDeviceModel(@Nullable String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public final void setEndTime(@Nullable String endTime) {
        this.endTime = endTime;
    }

    public final void setLang(@Nullable String lang) {
        this.lang = lang;
    }

    public final void setPackageName(@Nullable String packageName) {
        this.packageName = packageName;
    }

    public final void setPushYn(@Nullable String pushYn) {
        this.pushYn = pushYn;
    }

    public final void setStartTime(@Nullable String startTime) {
        this.startTime = startTime;
    }

    public final void setTimeYn(@Nullable String timeYn) {
        this.timeYn = timeYn;
    }

    public final void setUserUuid(@Nullable String userUuid) {
        this.userUuid = userUuid;
    }
}
