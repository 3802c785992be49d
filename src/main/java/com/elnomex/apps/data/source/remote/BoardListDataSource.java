/*
 * Fetches the board list with a GET to /api/board/list, sending readYn, receiver and i18nCode as
 * query parameters. submitList stamps the receiver and language code onto the caller's request,
 * keeps it in the request field, and hands the call to the base class's fetch() observer. The HTTP
 * work runs on the IO scheduler and results come back on the main thread. isValid accepts a reply
 * only when it parses as a successful BasicResponse, and onTokenSaved replays the kept request
 * through submitList.
 */
package com.elnomex.apps.data.source.remote;

import androidx.lifecycle.LifecycleOwner;

import com.elnomex.apps.data.model.BoardListReq;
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

public final class BoardListDataSource extends TokenRefreshDataSource {
    @NotNull
    public final String logTag;
    /**
     * Holds the most recent list request. onTokenSaved needs it non-null and throws otherwise.
     */
    public BoardListReq request;

    public interface BoardListApi {
        @GET("/api/board/list")
        @NotNull
        Observable<String> fetchList(@Nullable @Query("readYn") String readYn, @Nullable @Query("receiver") String receiver, @Nullable @Query("i18nCode") String i18nCode);
    }

    public BoardListDataSource(@NotNull LifecycleOwner owner, int callbackId, int requestCode) {
        super(owner, callbackId, requestCode);
        this.logTag = androidx.navigation.SimpleNames.appendTo(BoardListDataSource.class, android.support.v4.media.StringBuilders.create("App_"));
    }

    public final void submitList(@NotNull BoardListReq params) {
        showLoading();
        // Receiver and i18nCode are always replaced here, whatever the caller put in them. readYn
        // is the only query value the caller controls.
        params.setReceiver(AppPrefs.getUserId());
        params.setI18nCode(LanguageUtil.getI18nCode());
        this.request = params;
        JsonParser.toJson(params);
        // readYn is passed exactly as held. Because the query parameters are marked nullable, a
        // null readYn can be passed.
        RetrofitClient.retrofit().create(BoardListApi.class).fetchList(params.getReadYn(), params.getReceiver(), params.getI18nCode()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(fetch());
    }

    @Override
    public boolean isValid(@NotNull String json) {
        // An unparsable reply yields null and is reported as invalid rather than throwing.
        BasicResponse response = JsonParser.fromJson(json, BasicResponse.class, true);
        return response != null ? response.isSuccess() : false;
    }

    // Re-sends the last request.
    @Override
    public void onTokenSaved() {
        BoardListReq boardListReq = this.request;
        // No request has been stored yet, meaning submitList has never been called on this
        // instance.
        if (boardListReq == null) {
            throw new UninitializedPropertyAccessException("lazyRequestParam");
        }
        submitList(boardListReq);
    }

    @Override
    @NotNull
    public String getLogTag() {
        return this.logTag;
    }
}
