/*
 * A data source that recovers from an expired access token by refreshing it. Its fetch observer
 * passes replies to onSuccess as the base class does. An ErrorInfo of type TOKEN_EXPIRED starts a
 * PUT to /api/auth/refresh-token with the body from AppPrefs.refreshTokenBody, run on the io
 * scheduler and delivered on the Android main thread. The reply goes to a RefreshTokenObserver,
 * which either stores the new tokens and calls onTokenSaved or sets a TOKEN_EXPIRED failure.
 */
package com.elnomex.core.data.source;

import androidx.lifecycle.LifecycleOwner;

import network.RetrofitClient;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.observers.DisposableObserver;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import prefs.AppPrefs;

import errors.ErrorInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.PUT;

public abstract class TokenRefreshDataSource extends BaseDataSource {

    /**
     * The Retrofit interface for the refresh call; the body is sent with a JSON content type, and
     * the reply is received as a String.
     */
    public interface RefreshTokenApi {
        @Headers({"Content-Type: application/json"})
        @PUT("/api/auth/refresh-token")
        @NotNull
        Observable<String> refreshToken(@Body @Nullable String body);
    }

    public TokenRefreshDataSource(@NotNull LifecycleOwner lifecycleOwner, int callbackId, int requestCode) {
        super(lifecycleOwner, callbackId, requestCode);
    }

    @Override // com.elnomex.core.data.source.BaseDataSource
    @NotNull
    public DisposableObserver<String> fetch() {
        AppPrefs.ensureReady();
        DisposableObserver<String> observer = new DisposableObserver<String>() {
            @Override // io.reactivex.rxjava3.core.Observer
            public void onError(@NotNull Throwable throwable) {
                Intrinsics.checkNotNullParameter(throwable, "throwable");
                // An expired token is refreshed first; any other error is reported as a failure
                if (throwable instanceof ErrorInfo && ((ErrorInfo) throwable).type == ErrorInfo.ErrorType.TOKEN_EXPIRED) {
                    TokenRefreshDataSource.this.getLogTag();
                    TokenRefreshDataSource source = TokenRefreshDataSource.this;
                    String body = AppPrefs.refreshTokenBody();
                    source.getLogTag();
                    // Delivery on the main thread is required because RefreshTokenObserver calls
                    // LiveData.setValue.
                    Observable<String> request = RetrofitClient.retrofit().create(RefreshTokenApi.class).refreshToken(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    RefreshTokenObserver refreshObserver = new RefreshTokenObserver(source);
                    // Added to the same disposable set as the fetch observer, so both are disposed
                    // through that set.
                    source.disposable.add(refreshObserver);
                    // Subscribing starts the refresh request; the failed original request is not
                    // sent again here.
                    request.subscribe(refreshObserver);
                } else {
                    TokenRefreshDataSource.this.onFailure(throwable);
                }
            }

            @Override // io.reactivex.rxjava3.core.Observer
            public void onNext(String response) {
                Intrinsics.checkNotNullParameter(response, "response");
                TokenRefreshDataSource.this.onSuccess(response);
            }

            @Override // io.reactivex.rxjava3.core.Observer
            public void onComplete() {
            }
        };
        this.disposable.add(observer);
        return observer;
    }

    /**
     * Called on the main thread once a refresh has stored the new tokens. The refresh path sets no
     * result and leaves loadingLiveData unchanged, so any follow-up belongs in this method.
     */
    public abstract void onTokenSaved();
}
