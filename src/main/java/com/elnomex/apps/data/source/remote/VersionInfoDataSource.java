/*
 * Checks version information with a GET to /api/setting/versionInfo, always sending the same fixed
 * deviceOs value. It extends BaseDataSource, so nothing is kept and there is no replay hook. The
 * reply is observed on the main thread by the base class's fetch() observer and accepted when
 * isValid finds a successful BasicResponse.
 */
package com.elnomex.apps.data.source.remote;

import androidx.lifecycle.LifecycleOwner;

import com.elnomex.core.data.model.BasicResponse;
import com.elnomex.core.data.source.BaseDataSource;

import network.RetrofitClient;
import app.util.JsonParser;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public final class VersionInfoDataSource extends BaseDataSource {
    @NotNull
    public final String logTag;

    public interface VersionInfoApi {
        @GET("/api/setting/versionInfo")
        @NotNull
        Observable<String> fetchVersionInfo(@Nullable @Query("deviceOs") String deviceOs);
    }

    public VersionInfoDataSource(@NotNull LifecycleOwner owner, int callbackId, int requestCode) {
        super(owner, callbackId, requestCode);
        this.logTag = androidx.navigation.SimpleNames.appendTo(VersionInfoDataSource.class, android.support.v4.media.StringBuilders.create("App_"));
    }

    /**
     * Takes no arguments, and every call sends an identical request.
     */
    public final void checkVersion() {
        showLoading();
        // The deviceOs query value is a constant, so it never changes between calls.
        RetrofitClient.retrofit().create(VersionInfoApi.class).fetchVersionInfo("A").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(fetch());
    }

    @Override
    public boolean isValid(@NotNull String json) {
        // A null parse result counts as an unsuccessful version check.
        BasicResponse response = JsonParser.fromJson(json, BasicResponse.class, true);
        return response != null ? response.isSuccess() : false;
    }

    @Override
    @NotNull
    public String getLogTag() {
        return this.logTag;
    }
}
