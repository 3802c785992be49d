/*
 * Request body of eleven nullable strings describing the app, the device and its OS, plus a push
 * token and a user uuid. Each field has a matching getter and setter and maps to the JSON key of
 * the same name. None has an initializer, so a field whose setter is never called stays null and,
 * under Gson's default settings, is left out of the JSON.
 */
package com.elnomex.apps.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class DeviceInfoReq {
    @Expose
    @SerializedName("appName")
    @Nullable
    private String appName;
    @Expose
    @SerializedName("appVersion")
    @Nullable
    private String appVersion;
    @Expose
    @SerializedName("deviceBrand")
    @Nullable
    private String deviceBrand;
    @Expose
    @SerializedName("deviceId")
    @Nullable
    private String deviceId;
    @Expose
    @SerializedName("deviceModel")
    @Nullable
    private String deviceModel;
    /**
     * The JSON key keeps the capital "OS", and Gson matches keys case-sensitively, so JSON read
     * into or written from this class must use "deviceOS" exactly.
     */
    @Expose
    @SerializedName("deviceOS")
    @Nullable
    private String deviceOS;
    @Expose
    @SerializedName("osLanguage")
    @Nullable
    private String osLanguage;
    @Expose
    @SerializedName("osVersion")
    @Nullable
    private String osVersion;
    @Expose
    @SerializedName("packageName")
    @Nullable
    private String packageName;
    /**
     * pushToken is plain text set by the caller; this class does not fetch or refresh it, so it
     * holds whatever was last set.
     */
    @Expose
    @SerializedName("pushToken")
    @Nullable
    private String pushToken;
    /**
     * userUuid is a String rather than a UUID object, so no format check happens when it is set or
     * serialized.
     */
    @Expose
    @SerializedName("userUuid")
    @Nullable
    private String userUuid;

    @Nullable
    public final String getAppName() {
        return this.appName;
    }

    @Nullable
    public final String getAppVersion() {
        return this.appVersion;
    }

    @Nullable
    public final String getDeviceBrand() {
        return this.deviceBrand;
    }

    @Nullable
    public final String getDeviceId() {
        return this.deviceId;
    }

    @Nullable
    public final String getDeviceModel() {
        return this.deviceModel;
    }

    @Nullable
    public final String getDeviceOS() {
        return this.deviceOS;
    }

    @Nullable
    public final String getOsLanguage() {
        return this.osLanguage;
    }

    @Nullable
    public final String getOsVersion() {
        return this.osVersion;
    }

    @Nullable
    public final String getPackageName() {
        return this.packageName;
    }

    @Nullable
    public final String getPushToken() {
        return this.pushToken;
    }

    @Nullable
    public final String getUserUuid() {
        return this.userUuid;
    }

    /**
     * Setters overwrite without validation; passing null removes that key from the next serialized
     * body under default Gson settings.
     */
    public final void setAppName(@Nullable String appName) {
        this.appName = appName;
    }

    public final void setAppVersion(@Nullable String appVersion) {
        this.appVersion = appVersion;
    }

    public final void setDeviceBrand(@Nullable String deviceBrand) {
        this.deviceBrand = deviceBrand;
    }

    public final void setDeviceId(@Nullable String deviceId) {
        this.deviceId = deviceId;
    }

    public final void setDeviceModel(@Nullable String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public final void setDeviceOS(@Nullable String deviceOS) {
        this.deviceOS = deviceOS;
    }

    public final void setOsLanguage(@Nullable String osLanguage) {
        this.osLanguage = osLanguage;
    }

    public final void setOsVersion(@Nullable String osVersion) {
        this.osVersion = osVersion;
    }

    public final void setPackageName(@Nullable String packageName) {
        this.packageName = packageName;
    }

    public final void setPushToken(@Nullable String pushToken) {
        this.pushToken = pushToken;
    }

    public final void setUserUuid(@Nullable String userUuid) {
        this.userUuid = userUuid;
    }
}
