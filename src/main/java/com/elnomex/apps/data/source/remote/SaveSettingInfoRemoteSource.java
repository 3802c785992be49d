package com.elnomex.apps.data.source.remote;

import androidx.lifecycle.LifecycleOwner;

import com.elnomex.apps.data.model.SettingInfo;
import com.elnomex.core.data.model.BasicResponse;
import com.elnomex.core.data.source.TokenRefreshDataSource;

import a1.ApiClient;
import c1.DeviceUtils;
import c1.JsonParser;
import f.Checks;
import g2.BackgroundSchedulers;
import j1.ApiCall;
import k1.MainThreadScheduler;
import u0.AppPrefs;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Saves the user's settings, keeping the last request so it can be resent after a token refresh.
 */
public final class SaveSettingInfoRemoteSource extends TokenRefreshDataSource {

    public interface SaveSettingInfoApi{

        /**
         * 사용자 설정정보 저장
         */
        @Headers("Content-Type: application/json")
        @POST("/api/setting/saveSettingInfo")
        @NotNull
        ApiCall<String> saveSettingInfo(@Body @Nullable String jsonParams);

    }

    @NotNull
    public final String logTag = androidx.navigation.a_2.a(SaveSettingInfoRemoteSource.class, android.support.v4.media.e_2.a("Northwind_"));
    public SaveSettingInfoRemoteSource(@NotNull LifecycleOwner owner, int successSignal, int failureSignal) {
        super(owner,successSignal,failureSignal);
    }
    public SettingInfo settingInfo;

    /**
     * The caller's object is modified in place and its device fields are overwritten before
     * sending.
     */
    public final void saveSettingInfo(@NotNull SettingInfo params) {
        showLoading();
        params.setDeviceId(DeviceUtils.getDeviceId());
        params.setDeviceModel(android.os.Build.MODEL);
        params.setPackageName("com.elnomex.notification");
        params.setUserUuid(AppPrefs.getUserUuid());
        // Stored before the request goes out so onTokenSaved can resend the same settings.
        this.settingInfo = params;

        String requestParam = JsonParser.toJson(params);

        ApiClient.getRetrofit()
                .create(SaveSettingInfoApi.class)
                .saveSettingInfo(requestParam)
                .subscribeOn(BackgroundSchedulers.io)
                .observeOn(MainThreadScheduler.get())
                .subscribe(fetch());
    }
    @Override
    public boolean isValid(@NotNull String response) {
        BasicResponse result = JsonParser.fromJson(response, BasicResponse.class, true);
        return (result != null) ? result.isSuccess() : false;
    }

    @Override
    public void onTokenSaved() {
        if(settingInfo!=null) saveSettingInfo(settingInfo);
        else {
            Checks.throwUninitialized("lazyRequestParam");
            throw null;
        }
    }

    @NotNull
    @Override
    public String getLogTag() {
        return logTag;
    }

}
