/*
 * Posts a read request to /api/board/read as a JSON body. submitRead sets the receiver to the
 * stored user id, keeps the request, serializes it, and sends it through its own client built by
 * createRetrofit with a separate base address and arguments, not through the shared retrofit().
 * The reply is observed on the main thread by the base class's fetch() observer and judged by
 * isValid's BasicResponse success flag. onTokenSaved replays the kept request.
 */
package com.elnomex.apps.data.source.remote;

import androidx.lifecycle.LifecycleOwner;

import com.elnomex.apps.data.model.BoardReadReq;
import com.elnomex.core.data.model.BasicResponse;
import com.elnomex.core.data.source.TokenRefreshDataSource;

import kotlin.UninitializedPropertyAccessException;

import network.RetrofitClient;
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

public final class BoardReadDataSource extends TokenRefreshDataSource {
    @NotNull
    public final String logTag;
    /**
     * Most recent read request. It is replayed by onTokenSaved and must be set before that hook
     * runs.
     */
    public BoardReadReq request;

    public interface BoardReadApi {
        @Headers({"Content-Type: application/json"})
        @POST("/api/board/read")
        @NotNull
        Observable<String> fetchRead(@Body @Nullable String jsonString);
    }

    public BoardReadDataSource(@NotNull LifecycleOwner owner, int callbackId, int requestCode) {
        super(owner, callbackId, requestCode);
        this.logTag = androidx.navigation.SimpleNames.appendTo(BoardReadDataSource.class, android.support.v4.media.StringBuilders.create("App_"));
    }

    public final void submitRead(@NotNull BoardReadReq params) {
        showLoading();
        // The receiver is overwritten before serialization, so the JSON body always carries the
        // current user id.
        params.setReceiver(AppPrefs.getUserId());
        this.request = params;
        // Serialized after the receiver is set, so that field is in the body. The Content-Type
        // header on the API method marks this string as JSON.
        String jsonString = JsonParser.toJson(params);
        // This call alone uses a client created on every submit from createRetrofit, rather than
        // the shared retrofit() instance the other calls here use.
        RetrofitClient.createRetrofit("https://board.example", false, false, 3L, 60L).create(BoardReadApi.class).fetchRead(jsonString).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(fetch());
    }

    @Override
    public boolean isValid(@NotNull String json) {
        // A reply that fails to parse gives null and is treated as unsuccessful.
        BasicResponse response = JsonParser.fromJson(json, BasicResponse.class, true);
        return response != null ? response.isSuccess() : false;
    }

    // Re-sends the last request.
    @Override
    public void onTokenSaved() {
        BoardReadReq boardReadReq = this.request;
        // Reached when onTokenSaved runs without a prior submitRead.
        if (boardReadReq == null) {
            throw new UninitializedPropertyAccessException("lazyRequestParam");
        }
        submitRead(boardReadReq);
    }

    @Override
    @NotNull
    public String getLogTag() {
        return this.logTag;
    }
}
