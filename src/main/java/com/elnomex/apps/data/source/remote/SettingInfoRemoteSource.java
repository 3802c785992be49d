/*
 * Fetches the user's settings with a GET request whose four query parameters are the device id,
 * device model, package name and stored user uuid. No request state is kept, so onTokenSaved
 * simply rebuilds the parameters and asks again. The response is delivered on the main thread to
 * the fetch() observer, and isValid accepts it only when it parses as a successful BasicResponse.
 */
package com.elnomex.apps.data.source.remote;

import androidx.lifecycle.LifecycleOwner;

import com.elnomex.apps.data.model.SettingInfo;
import com.elnomex.core.data.model.BasicResponse;
import com.elnomex.core.data.source.TokenRefreshDataSource;

import network.RetrofitClient;
import app.util.DeviceUtil;
import app.util.JsonParser;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import prefs.AppPrefs;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public final class SettingInfoRemoteSource extends TokenRefreshDataSource {

    public interface SettingInfoApi{

        /**
         * 사용자 설정정보 수집
         */
        @GET("/api/setting/settingInfo")
        @NotNull
        Observable<String> fetchSettingInfo(@Query("deviceId") @Nullable String deviceId, @Query("deviceModel") @Nullable String deviceModel, @Query("packageName") @Nullable String packageName, @Query("userUuid") @Nullable String userUuid);

    }

    @NotNull
    public final String logTag = androidx.navigation.SimpleNames.appendTo(SettingInfoRemoteSource.class, android.support.v4.media.StringBuilders.create("Northwind_"));
    public SettingInfoRemoteSource(@NotNull LifecycleOwner owner,int callbackId, int requestCode) {
        super(owner,callbackId,requestCode);
    }
    @Override
    public void onTokenSaved() {
        requestSettingInfo();
    }
    public final void requestSettingInfo() {
        showLoading();
        // SettingInfo only groups the four values here; they are spread into query parameters, and
        // no body is sent.
        SettingInfo params = new SettingInfo();
        params.setDeviceId(DeviceUtil.getDeviceId());
        params.setDeviceModel(android.os.Build.MODEL);
        params.setPackageName("com.elnomex.notification");
        params.setUserUuid(AppPrefs.getUserUuid());
        RetrofitClient.retrofit()
                .create(SettingInfoApi.class)
                .fetchSettingInfo(
                        params.getDeviceId(),
                        params.getDeviceModel(),
                        params.getPackageName(),
                        params.getUserUuid()
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(fetch());
    }
    /**
     * A null parse result, meaning the body could not be read, counts as invalid.
     */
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
