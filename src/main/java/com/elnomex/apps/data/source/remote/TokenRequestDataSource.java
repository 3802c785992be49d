/*
 * Asks the server for access tokens with a JSON POST to /api/auth/request-token, sending the
 * caller's BoardMainReq unchanged. It extends BaseDataSource, so it has no replay hook of its own.
 * Unlike the other calls here, isValid judges the reply by whether it holds an access token, not
 * by a success flag. The reply is observed on the main thread by the base class's fetch()
 * observer.
 */
package com.elnomex.apps.data.source.remote;

import androidx.lifecycle.LifecycleOwner;

import com.elnomex.apps.data.model.BoardMainReq;
import com.elnomex.core.data.model.AccessTokens;
import com.elnomex.core.data.source.BaseDataSource;

import network.RetrofitClient;
import app.util.JsonParser;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public final class TokenRequestDataSource extends BaseDataSource {
    @NotNull
    public final String logTag;

    public interface TokenRequestApi {
        @Headers({"Content-Type: application/json"})
        @POST("/api/auth/request-token")
        @NotNull
        Observable<String> fetchToken(@Body @Nullable String jsonString);
    }

    public TokenRequestDataSource(@NotNull LifecycleOwner owner, int callbackId, int requestCode) {
        super(owner, callbackId, requestCode);
        this.logTag = androidx.navigation.SimpleNames.appendTo(TokenRequestDataSource.class, android.support.v4.media.StringBuilders.create("App_"));
    }

    /**
     * The request is serialized as given. No user or device fields are filled in here.
     */
    public final void requestToken(@NotNull BoardMainReq params) {
        showLoading();
        String jsonString = JsonParser.toJson(params);
        RetrofitClient.retrofit().create(TokenRequestApi.class).fetchToken(jsonString).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(fetch());
    }

    @Override
    public boolean isValid(@NotNull String json) {
        // Stays null when the reply cannot be parsed, and that case falls through to the invalid
        // result below.
        CharSequence accessToken = null;
        AccessTokens tokens = JsonParser.fromJson(json, AccessTokens.class, true);
        if (tokens != null) {
            accessToken = tokens.getAccessToken();
        }
        // Valid only when a non-empty access token is present. A reply whose token is "" fails the
        // same way as one with no token or an unparsable body.
        return !(accessToken == null || accessToken.length() == 0);
    }

    @Override
    @NotNull
    public String getLogTag() {
        return this.logTag;
    }
}
