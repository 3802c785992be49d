package com.elnomex.apps.data.source.remote;

import android.os.Build;

import androidx.lifecycle.LifecycleOwner;

import com.elnomex.apps.data.model.DeviceInfoReq;
import com.elnomex.core.data.model.BasicResponse;
import com.elnomex.core.data.source.BaseDataSource;
import com.elnomex.notification.R;

import a1.ApiClient;
import c1.DeviceUtils;
import c1.JsonParser;
import g2.BackgroundSchedulers;
import j1.ApiCall;
import k1.MainThreadScheduler;
import s0.AppContextHolder;
import u0.AppPrefs;
import u0.Prefs;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Uploads this install's app and device details as a JSON body; the server verdict comes from
 * isValid.
 */
public final class DeviceInfoRemoteSource extends BaseDataSource {


    public interface DeviceInfoApi{

        /**
         * 디바이스 정보 수집
         */
        @Headers("Content-Type: application/json")
        @POST("/api/mobile/info")
        @NotNull
        ApiCall<String> uploadDeviceInfo(@Body @Nullable String jsonParams);

    }

    @NotNull
    public final String logTag = androidx.navigation.a_2.a(DeviceInfoRemoteSource.class, android.support.v4.media.e_2.a("Northwind_"));
    public DeviceInfoRemoteSource(@NotNull LifecycleOwner owner,int successSignal, int failureSignal) {
        super(owner,successSignal,failureSignal);
    }
    /**
     * Each field is read at call time, so a push token saved after this call is only sent on the
     * next upload.
     */
    public final void uploadDeviceInfo() {
        showLoading();
        DeviceInfoReq deviceInfo = new DeviceInfoReq();
        deviceInfo.setPackageName("com.elnomex.notification");
        String string = AppContextHolder.getContext().getString(R.string.app_name);
        deviceInfo.setAppName(string);
        deviceInfo.setAppVersion("1.0.9");
        // Sends an empty string when no push token has been stored yet.
        deviceInfo.setPushToken(Prefs.getString("sp_fcm_token", ""));
        deviceInfo.setDeviceId(DeviceUtils.getDeviceId());
        deviceInfo.setDeviceOS("A");
        deviceInfo.setOsVersion(Build.VERSION.RELEASE);
        deviceInfo.setDeviceBrand(Build.MANUFACTURER);
        deviceInfo.setDeviceModel(Build.MODEL);
        deviceInfo.setOsLanguage(AppPrefs.getLanguage());

        // The request object is serialized to a JSON string here because the API takes a raw
        // String body.
        String requestParam = JsonParser.toJson(deviceInfo);
        ApiClient.getRetrofit()
                .create(DeviceInfoApi.class)
                .uploadDeviceInfo(requestParam)
                .subscribeOn(BackgroundSchedulers.io)
                .observeOn(MainThreadScheduler.get())
                .subscribe(fetch());
    }
    @Override
    public boolean isValid(@NotNull String response) {
        BasicResponse result = JsonParser.fromJson(response, BasicResponse.class, true);
        return (result != null) ? result.isSuccess() : false;
    }
    @NotNull
    @Override
    public String getLogTag() {
        return logTag;
    }

}
