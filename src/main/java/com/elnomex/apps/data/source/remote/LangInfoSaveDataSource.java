/*
 * Saves language and device settings with a JSON PUT to /api/setting/saveLangInfo. saveLangInfo
 * fills the device id, the device model, a fixed package name and the stored user id into the
 * caller's SettingInfo. It keeps the object for replay, serializes it, and subscribes the base
 * class's fetch() observer with IO-thread work and main-thread results. isValid checks the
 * BasicResponse success flag, and onTokenSaved repeats the save with the kept object.
 */
package com.elnomex.apps.data.source.remote;

import android.os.Build;

import androidx.lifecycle.LifecycleOwner;

import com.elnomex.apps.data.model.SettingInfo;
import com.elnomex.core.data.model.BasicResponse;
import com.elnomex.core.data.source.TokenRefreshDataSource;

import kotlin.UninitializedPropertyAccessException;

import network.RetrofitClient;
import app.util.DeviceUtil;
import app.util.JsonParser;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import prefs.AppPrefs;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.PUT;

public final class LangInfoSaveDataSource extends TokenRefreshDataSource {
    @NotNull
    public final String logTag;
    /**
     * Last settings object saved. onTokenSaved replays it and needs it non-null.
     */
    public SettingInfo request;

    public interface LangInfoSaveApi {
        @Headers({"Content-Type: application/json"})
        @PUT("/api/setting/saveLangInfo")
        @NotNull
        Observable<String> fetchSaveLangInfo(@Body @Nullable String jsonString);
    }

    public LangInfoSaveDataSource(@NotNull LifecycleOwner owner, int callbackId, int requestCode) {
        super(owner, callbackId, requestCode);
        this.logTag = androidx.navigation.SimpleNames.appendTo(LangInfoSaveDataSource.class, android.support.v4.media.StringBuilders.create("App_"));
    }

    public final void saveLangInfo(@NotNull SettingInfo params) {
        showLoading();
        // These four fields are always overwritten on the caller's object before sending. Only the
        // other fields of SettingInfo come from the caller.
        params.setDeviceId(DeviceUtil.getDeviceId());
        params.setDeviceModel(Build.MODEL);
        // The package name is a constant, not read from the running app. The logout request sends
        // the same value.
        params.setPackageName("com.elnomex.notification");
        params.setUserUuid(AppPrefs.getUserId());
        this.request = params;
        // Serialized after the device and user fields are set, so the body includes them.
        String jsonString = JsonParser.toJson(params);
        RetrofitClient.retrofit().create(LangInfoSaveApi.class).fetchSaveLangInfo(jsonString).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(fetch());
    }

    @Override
    public boolean isValid(@NotNull String json) {
        BasicResponse response = JsonParser.fromJson(json, BasicResponse.class, true);
        return response != null ? response.isSuccess() : false;
    }

    // Re-sends the last request.
    @Override
    public void onTokenSaved() {
        SettingInfo settingInfo = this.request;
        // A null request means onTokenSaved ran before any saveLangInfo call.
        if (settingInfo == null) {
            throw new UninitializedPropertyAccessException("lazyRequestParam");
        }
        saveLangInfo(settingInfo);
    }

    @Override
    @NotNull
    public String getLogTag() {
        return this.logTag;
    }
}
