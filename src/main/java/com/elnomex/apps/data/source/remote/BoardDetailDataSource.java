/*
 * Loads the detail of one board entry with a GET to /api/board/detail, passing uuid, receiver and
 * i18nCode as query parameters. submitDetail fills in the receiver and language code, keeps the
 * request, and subscribes the base class's fetch() observer to the call. Network work runs on the
 * RxJava IO scheduler and results arrive on the Android main thread. isValid decides whether a
 * reply succeeded, and onTokenSaved sends the kept request again, so submitDetail must have run at
 * least once before that hook fires.
 */
package com.elnomex.apps.data.source.remote;

import androidx.lifecycle.LifecycleOwner;

import com.elnomex.apps.data.model.BoardDetailReq;
import com.elnomex.core.data.model.BasicResponse;
import com.elnomex.core.data.source.TokenRefreshDataSource;

import kotlin.UninitializedPropertyAccessException;

import network.RetrofitClient;
import app.util.JsonParser;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import language.LanguageUtil;
import prefs.AppPrefs;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public final class BoardDetailDataSource extends TokenRefreshDataSource {
    @NotNull
    public final String logTag;
    /**
     * Last request passed to submitDetail. It is null until the first submit and is read back by
     * onTokenSaved to repeat the call.
     */
    public BoardDetailReq request;

    public interface BoardDetailApi {
        @GET("/api/board/detail")
        @NotNull
        Observable<String> fetchDetail(@Nullable @Query("uuid") String uuid, @Nullable @Query("receiver") String receiver, @Nullable @Query("i18nCode") String i18nCode);
    }

    public BoardDetailDataSource(@NotNull LifecycleOwner owner, int callbackId, int requestCode) {
        super(owner, callbackId, requestCode);
        this.logTag = androidx.navigation.SimpleNames.appendTo(BoardDetailDataSource.class, android.support.v4.media.StringBuilders.create("App_"));
    }

    public final void submitDetail(@NotNull BoardDetailReq params) {
        showLoading();
        // The caller's object is changed in place: receiver and i18nCode are always overwritten
        // with the stored user id and the current language code, so values the caller set for them
        // are not sent.
        params.setReceiver(AppPrefs.getUserId());
        params.setI18nCode(LanguageUtil.getI18nCode());
        // Stored after the fields are filled, so a replay from onTokenSaved carries the same
        // receiver and language code, and then filling them again refreshes both.
        this.request = params;
        JsonParser.toJson(params);
        RetrofitClient.retrofit().create(BoardDetailApi.class).fetchDetail(params.getUuid(), params.getReceiver(), params.getI18nCode()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(fetch());
    }

    @Override
    public boolean isValid(@NotNull String json) {
        // A body that cannot be read as BasicResponse gives null here. The next line treats that
        // the same as a reply whose success flag is false.
        BasicResponse response = JsonParser.fromJson(json, BasicResponse.class, true);
        return response != null ? response.isSuccess() : false;
    }

    // Re-sends the last request.
    @Override
    public void onTokenSaved() {
        BoardDetailReq boardDetailReq = this.request;
        if (boardDetailReq == null) {
            // Reached only when onTokenSaved runs before any submitDetail call has stored a
            // request.
            throw new UninitializedPropertyAccessException("lazyRequestParam");
        }
        submitDetail(boardDetailReq);
    }

    @Override
    @NotNull
    public String getLogTag() {
        return this.logTag;
    }
}
