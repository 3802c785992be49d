/*
 * Handles the reply to a token refresh request started by TokenRefreshDataSource and reports back
 * through that source's LiveData fields. Any error, or a reply whose parsed access token is
 * missing or empty, sets a TOKEN_EXPIRED failure, sets loading to false and emits a
 * RefreshFailedEvent. A reply with a non-empty access token is stored whole under the
 * sp_access_tokens preference, and then source.onTokenSaved is called.
 */
package com.elnomex.core.data.source;

import com.elnomex.core.data.model.AccessTokens;

import event.EventBus;
import event.RefreshFailedEvent;

import app.util.JsonParser;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.observers.DisposableObserver;

import prefs.Prefs;

import errors.ErrorInfo;

import org.jetbrains.annotations.NotNull;

public final class RefreshTokenObserver extends DisposableObserver<String> {
    public final TokenRefreshDataSource source;

    public RefreshTokenObserver(TokenRefreshDataSource tokenRefreshDataSource) {
        this.source = tokenRefreshDataSource;
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public void onComplete() {
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public void onError(@NotNull Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        this.source.getLogTag();
        throwable.toString();
        // The throwable's details are not carried over; every refresh error maps to TOKEN_EXPIRED.
        this.source.resultLiveData.setValue(new Result.Failure(new ErrorInfo(this.source.callbackId, this.source.requestCode, ErrorInfo.ErrorType.TOKEN_EXPIRED, "")));
        this.source.loadingLiveData.setValue(Boolean.FALSE);
        EventBus.subject.onNext(new RefreshFailedEvent());
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public void onNext(String response) {
        Intrinsics.checkNotNullParameter(response, "response");
        this.source.getLogTag();
        // A parse that yields null falls into the failure branch below, the same as an empty
        // token.
        AccessTokens accessTokens = JsonParser.fromJson(response, AccessTokens.class, true);
        String accessToken = accessTokens != null ? accessTokens.getAccessToken() : null;
        // For example, {"accessToken":""} and a body that parses to null both count as a failed
        // refresh, and the failure keeps the raw response.
        if (accessToken == null || accessToken.length() == 0) {
            this.source.getLogTag();
            this.source.resultLiveData.setValue(new Result.Failure(new ErrorInfo(this.source.callbackId, this.source.requestCode, ErrorInfo.ErrorType.TOKEN_EXPIRED, response)));
            this.source.loadingLiveData.setValue(Boolean.FALSE);
            EventBus.post(new RefreshFailedEvent());
            return;
        }
        Intrinsics.checkNotNullParameter(response, "value");
        // The whole JSON reply is saved, not just the access token, so the token type and refresh
        // token are stored with it.
        Prefs.putString("sp_access_tokens", response);
        // This path sets no result and leaves loading as it was; what follows is up to the
        // subclass.
        this.source.onTokenSaved();
    }
}
