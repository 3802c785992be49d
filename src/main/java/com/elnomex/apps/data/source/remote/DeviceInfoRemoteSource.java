/*
 * Builds one DeviceInfoReq describing the installed app and the device, turns it into a JSON
 * string and posts it through a Retrofit interface. The fields are the package and app name, the
 * push token kept in preferences, the device id, OS release, manufacturer, model and language. The
 * request runs on the IO scheduler, and its raw response string reaches the observer from the
 * inherited fetch() on the main thread. isValid judges that response by parsing it as a
 * BasicResponse and reading its success flag.
 */
package com.elnomex.apps.data.source.remote;

import android.os.Build;

import androidx.lifecycle.LifecycleOwner;

import com.elnomex.apps.data.model.DeviceInfoReq;
import com.elnomex.core.data.model.BasicResponse;
import com.elnomex.core.data.source.BaseDataSource;
import com.elnomex.notification.R;

import network.RetrofitClient;
import app.util.DeviceUtil;
import app.util.JsonParser;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import ui.base.AppContextHolder;
import prefs.AppPrefs;
import prefs.Prefs;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public final class DeviceInfoRemoteSource extends BaseDataSource {


    /**
     * Retrofit builds the client from this interface; the body goes out as an already serialized
     * JSON string, and the reply comes back as a raw String rather than a parsed model.
     */
    public interface DeviceInfoApi{

        /**
         * 디바이스 정보 수집
         */
        @Headers("Content-Type: application/json")
        @POST("/api/mobile/info")
        @NotNull
        Observable<String> uploadDeviceInfo(@Body @Nullable String jsonParams);

    }

    @NotNull
    public final String logTag = androidx.navigation.SimpleNames.appendTo(DeviceInfoRemoteSource.class, android.support.v4.media.StringBuilders.create("Northwind_"));
    public DeviceInfoRemoteSource(@NotNull LifecycleOwner owner,int callbackId, int requestCode) {
        super(owner,callbackId,requestCode);
    }
    /**
     * A fresh request object is filled on every call, so nothing from an earlier upload carries
     * over.
     */
    public final void uploadDeviceInfo() {
        showLoading();
        DeviceInfoReq deviceInfo = new DeviceInfoReq();
        deviceInfo.setPackageName("com.elnomex.notification");
        deviceInfo.setAppName(AppContextHolder.getContext().getString(R.string.app_name));
        deviceInfo.setAppVersion("1.0.9");
        // With no token stored under this key, the field is an empty string and the upload is
        // still sent.
        deviceInfo.setPushToken(Prefs.getString("sp_fcm_token", ""));
        deviceInfo.setDeviceId(DeviceUtil.getDeviceId());
        deviceInfo.setDeviceOS("A");
        deviceInfo.setOsVersion(Build.VERSION.RELEASE);
        deviceInfo.setDeviceBrand(Build.MANUFACTURER);
        deviceInfo.setDeviceModel(Build.MODEL);
        deviceInfo.setOsLanguage(AppPrefs.getLanguage());

        String requestParam = JsonParser.toJson(deviceInfo);
        // subscribeOn keeps the network call off the calling thread; observeOn hands the result to
        // the fetch() observer on the main thread.
        RetrofitClient.retrofit()
                .create(DeviceInfoApi.class)
                .uploadDeviceInfo(requestParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(fetch());
    }
    @Override
    public boolean isValid(@NotNull String response) {
        // A body that cannot be parsed gives null and counts as a failure; otherwise the server's
        // success flag decides.
        BasicResponse result = JsonParser.fromJson(response, BasicResponse.class, true);
        return (result != null) ? result.isSuccess() : false;
    }
    @NotNull
    @Override
    public String getLogTag() {
        return logTag;
    }

}
