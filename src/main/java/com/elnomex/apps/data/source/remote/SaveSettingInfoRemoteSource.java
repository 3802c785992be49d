/*
 * Saves the user's settings by stamping the caller's SettingInfo with the device id, model,
 * package name and stored user uuid, then posting it as JSON. The stamped object is kept in
 * settingInfo so that onTokenSaved, the TokenRefreshDataSource hook, can send the same request
 * again. saveSettingInfo must therefore run at least once before onTokenSaved. As with the other
 * sources, the call runs on the IO scheduler and answers on the main thread through fetch().
 */
package com.elnomex.apps.data.source.remote;

import androidx.lifecycle.LifecycleOwner;

import com.elnomex.apps.data.model.SettingInfo;
import com.elnomex.core.data.model.BasicResponse;
import com.elnomex.core.data.source.TokenRefreshDataSource;

import network.RetrofitClient;
import app.util.DeviceUtil;
import app.util.JsonParser;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import prefs.AppPrefs;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public final class SaveSettingInfoRemoteSource extends TokenRefreshDataSource {

    public interface SaveSettingInfoApi{

        /**
         * 사용자 설정정보 저장
         */
        @Headers("Content-Type: application/json")
        @POST("/api/setting/saveSettingInfo")
        @NotNull
        Observable<String> saveSettingInfo(@Body @Nullable String jsonParams);

    }

    @NotNull
    public final String logTag = androidx.navigation.SimpleNames.appendTo(SaveSettingInfoRemoteSource.class, android.support.v4.media.StringBuilders.create("Northwind_"));
    public SaveSettingInfoRemoteSource(@NotNull LifecycleOwner owner, int callbackId, int requestCode) {
        super(owner,callbackId,requestCode);
    }
    /**
     * Last parameters passed to saveSettingInfo; null until the first call, and read again by
     * onTokenSaved.
     */
    public SettingInfo settingInfo;

    /**
     * The caller's object is changed in place, so after this call the caller also sees the four
     * identifier fields filled in.
     */
    public final void saveSettingInfo(@NotNull SettingInfo params) {
        showLoading();
        params.setDeviceId(DeviceUtil.getDeviceId());
        params.setDeviceModel(android.os.Build.MODEL);
        params.setPackageName("com.elnomex.notification");
        params.setUserUuid(AppPrefs.getUserUuid());
        // Stored after stamping; a replay passes the same object back in, which re-stamps the
        // identifiers from the current device and preferences before sending.
        this.settingInfo = params;

        String requestParam = JsonParser.toJson(params);

        RetrofitClient.retrofit()
                .create(SaveSettingInfoApi.class)
                .saveSettingInfo(requestParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(fetch());
    }
    @Override
    public boolean isValid(@NotNull String response) {
        // Unparseable responses give null and count as failures; otherwise BasicResponse's success
        // flag decides.
        BasicResponse result = JsonParser.fromJson(response, BasicResponse.class, true);
        return (result != null) ? result.isSuccess() : false;
    }

    @Override
    public void onTokenSaved() {
        // Replays the stored request. Without an earlier saveSettingInfo call, it throws an
        // uninitialized-property exception named "lazyRequestParam", and the throw null after it
        // is never reached.
        if(settingInfo!=null) saveSettingInfo(settingInfo);
        else {
            Intrinsics.throwUninitializedPropertyAccessException("lazyRequestParam");
            throw null;
        }
    }

    @NotNull
    @Override
    public String getLogTag() {
        return logTag;
    }

}
