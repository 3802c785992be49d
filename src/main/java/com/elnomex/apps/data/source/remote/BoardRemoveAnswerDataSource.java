/*
 * Deletes an answer by sending a JSON body with HTTP DELETE to /api/board/removeAnswer.
 * submitRemoveAnswer keeps the item, serializes it unchanged, and subscribes the base class's
 * fetch() observer with IO-thread work and main-thread results. isValid checks the BasicResponse
 * success flag, and onTokenSaved resends the kept item.
 */
package com.elnomex.apps.data.source.remote;

import androidx.lifecycle.LifecycleOwner;

import com.elnomex.apps.data.model.BoardAnswerItem;
import com.elnomex.core.data.model.BasicResponse;
import com.elnomex.core.data.source.TokenRefreshDataSource;

import kotlin.UninitializedPropertyAccessException;

import network.RetrofitClient;
import app.util.JsonParser;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;

public final class BoardRemoveAnswerDataSource extends TokenRefreshDataSource {
    @NotNull
    public final String logTag;
    /**
     * The answer item last sent for removal. onTokenSaved replays it.
     */
    public BoardAnswerItem request;

    public interface BoardRemoveAnswerApi {
        /**
         * Retrofit's plain DELETE annotation does not allow a request body, so the generic HTTP
         * annotation with hasBody set is used to send the JSON.
         */
        @HTTP(hasBody = true, method = "DELETE", path = "/api/board/removeAnswer")
        @Headers({"Content-Type: application/json"})
        @NotNull
        Observable<String> fetchRemoveAnswer(@Body @Nullable String jsonString);
    }

    public BoardRemoveAnswerDataSource(@NotNull LifecycleOwner owner, int callbackId, int requestCode) {
        super(owner, callbackId, requestCode);
        this.logTag = androidx.navigation.SimpleNames.appendTo(BoardRemoveAnswerDataSource.class, android.support.v4.media.StringBuilders.create("App_"));
    }

    /**
     * No field is filled in here. The body is the item exactly as the caller built it.
     */
    public final void submitRemoveAnswer(@NotNull BoardAnswerItem params) {
        showLoading();
        this.request = params;
        String jsonString = JsonParser.toJson(params);
        RetrofitClient.retrofit().create(BoardRemoveAnswerApi.class).fetchRemoveAnswer(jsonString).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(fetch());
    }

    @Override
    public boolean isValid(@NotNull String json) {
        BasicResponse response = JsonParser.fromJson(json, BasicResponse.class, true);
        // Null from a failed parse and a false success flag both give false.
        return response != null ? response.isSuccess() : false;
    }

    // Re-sends the last request.
    @Override
    public void onTokenSaved() {
        BoardAnswerItem boardAnswerItem = this.request;
        // Thrown when no removal has been submitted before the hook runs.
        if (boardAnswerItem == null) {
            throw new UninitializedPropertyAccessException("lazyRequestParam");
        }
        submitRemoveAnswer(boardAnswerItem);
    }

    @Override
    @NotNull
    public String getLogTag() {
        return this.logTag;
    }
}
