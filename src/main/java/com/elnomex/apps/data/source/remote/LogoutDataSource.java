/*
 * Logs the device out with a JSON POST to /api/setting/logout. requestLogout builds a new
 * DeviceInfoReq from the device id, a fixed package name and the stored user id. It extends
 * BaseDataSource, so nothing is kept and there is no replay after a token refresh. The reply is
 * observed on the main thread by the base class's fetch() observer and counted as valid when it
 * parses as a successful BasicResponse.
 */
package com.elnomex.apps.data.source.remote;

import androidx.lifecycle.LifecycleOwner;

import com.elnomex.apps.data.model.DeviceInfoReq;
import com.elnomex.core.data.model.BasicResponse;
import com.elnomex.core.data.source.BaseDataSource;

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
import retrofit2.http.POST;

public final class LogoutDataSource extends BaseDataSource {
    @NotNull
    public final String logTag;

    public interface LogoutApi {
        @Headers({"Content-Type: application/json"})
        @POST("/api/setting/logout")
        @NotNull
        Observable<String> fetchLogout(@Body @Nullable String jsonString);
    }

    public LogoutDataSource(@NotNull LifecycleOwner owner, int callbackId, int requestCode) {
        super(owner, callbackId, requestCode);
        this.logTag = androidx.navigation.SimpleNames.appendTo(LogoutDataSource.class, android.support.v4.media.StringBuilders.create("App_"));
    }

    /**
     * Takes no input. A fresh request object is built on every call, so no state carries over
     * between logouts.
     */
    public final void requestLogout() {
        showLoading();
        // Only device id, package name and user uuid are set. The device model is not sent here,
        // unlike the settings save.
        DeviceInfoReq params = new DeviceInfoReq();
        params.setDeviceId(DeviceUtil.getDeviceId());
        params.setPackageName("com.elnomex.notification");
        params.setUserUuid(AppPrefs.getUserId());
        String jsonString = JsonParser.toJson(params);
        RetrofitClient.retrofit().create(LogoutApi.class).fetchLogout(jsonString).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(fetch());
    }

    @Override
    public boolean isValid(@NotNull String json) {
        // An unparsable reply yields null and is reported as a failed logout.
        BasicResponse response = JsonParser.fromJson(json, BasicResponse.class, true);
        return response != null ? response.isSuccess() : false;
    }

    @Override
    @NotNull
    public String getLogTag() {
        return this.logTag;
    }
}
