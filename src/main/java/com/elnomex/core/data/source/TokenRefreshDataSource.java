package com.elnomex.core.data.source;

import androidx.lifecycle.LifecycleOwner;

import api.ApiClient;

import checks.Checks;

import schedulers.Schedulers;

import observers.Observer;

import single.Single;

import mainthread.AndroidSchedulers;

import util.AppPrefs;

import errors.ErrorInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.PUT;

/**
 * Data source that meets a TOKEN_EXPIRED error by refreshing the token once, then calling
 * onTokenSaved so the subclass can retry.
 */
public abstract class TokenRefreshDataSource extends BaseDataSource {

    public interface RefreshTokenApi {
        @Headers({"Content-Type: application/json"})
        @PUT("/api/auth/refresh-token")
        @NotNull
        Single<String> refreshToken(@Body @Nullable String body);
    }

    public TokenRefreshDataSource(@NotNull LifecycleOwner lifecycleOwner, int callbackId, int requestCode) {
        super(lifecycleOwner, callbackId, requestCode);
    }

    @Override // com.elnomex.core.data.source.BaseDataSource
    @NotNull
    public Observer<String> fetch() {
        AppPrefs.ensureReady();
        Observer<String> observer = new Observer<String>() {
            @Override // observers.Observer
            public void onError(@NotNull Throwable throwable) {
                Checks.checkNotNullParameter(throwable, "throwable");
                // An expired token is refreshed first; any other error is reported as a failure
                if (throwable instanceof ErrorInfo && ((ErrorInfo) throwable).type == ErrorInfo.ErrorType.TOKEN_EXPIRED) {
                    TokenRefreshDataSource.this.getLogTag();
                    TokenRefreshDataSource source = TokenRefreshDataSource.this;
                    String body = AppPrefs.refreshTokenBody();
                    source.getLogTag();
                    // The refresh runs on the background scheduler, and its results are delivered
                    // on the main thread so LiveData setValue is legal.
                    Single<String> request = ApiClient.getRetrofit().create(RefreshTokenApi.class).refreshToken(body).subscribeOn(Schedulers.background).observeOn(AndroidSchedulers.mainThread());
                    RefreshTokenObserver refreshObserver = new RefreshTokenObserver(source);
                    // Registered before subscribing so the refresh is disposed with the owner as
                    // well.
                    source.disposable.add(refreshObserver);
                    request.subscribe(refreshObserver);
                } else {
                    TokenRefreshDataSource.this.onFailure(throwable);
                }
            }

            @Override // observers.Observer
            public void onNext(String str) {
                Checks.checkNotNullParameter(str, "response");
                TokenRefreshDataSource.this.onSuccess(str);
            }

            @Override // observers.Observer
            public void onComplete() {
            }
        };
        this.disposable.add(observer);
        return observer;
    }

    /**
     * Called after new tokens are stored; subclasses typically reissue the original request here.
     */
    public abstract void onTokenSaved();
}
