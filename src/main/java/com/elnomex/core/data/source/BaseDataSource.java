/*
 * Base for single-request data sources that turn an RxJava string stream into LiveData results.
 * fetch builds an observer, adds it to the lifecycle-bound disposable set, and routes onNext to
 * onSuccess and onError to onFailure. Both handlers set a Result on resultLiveData, set
 * loadingLiveData to false, then post a ResultEvent carrying the value just set. showLoading marks
 * the start of a request. Every update uses setValue, so these methods must run on the main
 * thread.
 */
package com.elnomex.core.data.source;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import event.EventBus;
import event.ResultEvent;

import com.elnomex.core.rx.DisposableLifecycle;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.observers.DisposableObserver;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import prefs.AppPrefs;

import errors.ErrorInfo;

import java.io.InterruptedIOException;
import java.net.BindException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.PortUnreachableException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.nio.channels.ClosedChannelException;
import java.util.Objects;

import javax.net.ssl.SSLException;

import org.jetbrains.annotations.NotNull;

public abstract class BaseDataSource implements DataSource {

    @NotNull
    public final LiveData<Result<?>> result;

    @NotNull
    public final MutableLiveData<Result<?>> resultLiveData;

    @NotNull
    public final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();

    @NotNull
    public LifecycleOwner owner;

    @NotNull
    public CompositeDisposable disposable;
    /**
     * callbackId and requestCode are copied into every ErrorInfo and ResultEvent, so listeners can
     * tell which request finished.
     */
    public int callbackId;
    public int requestCode;

    public BaseDataSource(@NotNull LifecycleOwner lifecycleOwner, int callbackId, int requestCode) {
        this.owner = lifecycleOwner;
        this.callbackId = callbackId;
        this.requestCode = requestCode;
        Lifecycle lifecycle = this.owner.getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "this.owner.lifecycle");
        this.disposable = new DisposableLifecycle(lifecycle).disposables;
        this.resultLiveData = new MutableLiveData<>();
        this.result = this.resultLiveData;
    }

    public final void onSuccess(@NotNull String response) {
        boolean valid = isValid(response);
        getLogTag();
        // The subclass decides validity. An invalid body is not dropped: it becomes an
        // INVALID_DATA failure that carries the raw response.
        this.resultLiveData.setValue(valid ? new Result.Success<>(response) : new Result.Failure(new ErrorInfo(this.callbackId, this.requestCode, ErrorInfo.ErrorType.INVALID_DATA, response)));
        this.loadingLiveData.setValue(Boolean.FALSE);
        // Posted after the LiveData update so the event holds the Result just set; its flag
        // mirrors isValid, so a body failing isValid posts false.
        EventBus.subject.onNext(new ResultEvent(valid, this.callbackId, this.requestCode, this.resultLiveData.getValue()));
    }

    public final void onFailure(@NotNull Throwable throwable) {
        throwable.printStackTrace();
        getLogTag();
        throwable.toString();
        // Network and I/O exception types map to NETWORK_ERROR. Some listed types extend others
        // here (SocketTimeoutException extends InterruptedIOException, ConnectException extends
        // SocketException), so the order of the tests does not change the outcome.
        if (throwable instanceof BindException ? true : throwable instanceof ClosedChannelException ? true : throwable instanceof ConnectException ? true : throwable instanceof InterruptedIOException ? true : throwable instanceof NoRouteToHostException ? true : throwable instanceof PortUnreachableException ? true : throwable instanceof ProtocolException ? true : throwable instanceof SocketException ? true : throwable instanceof SocketTimeoutException ? true : throwable instanceof SSLException ? true : throwable instanceof UnknownHostException ? true : throwable instanceof UnknownServiceException) {
            getLogTag();
            String message = throwable.getMessage();
            // A null exception message is replaced by "Error", so a network failure always has
            // text.
            this.resultLiveData.setValue(new Result.Failure(new ErrorInfo(this.callbackId, this.requestCode, ErrorInfo.ErrorType.NETWORK_ERROR, message == null ? "Error" : message)));
        } else if (throwable instanceof ErrorInfo) {
            getLogTag();
            Objects.toString(((ErrorInfo) throwable).type);
            // String.valueOf turns a null message into the text "null".
            this.resultLiveData.setValue(new Result.Failure(new ErrorInfo(this.callbackId, this.requestCode, ((ErrorInfo) throwable).type, String.valueOf(throwable.getMessage()))));
        } else {
            getLogTag();
            // Any other throwable becomes an UNKNOWN failure.
            this.resultLiveData.setValue(new Result.Failure(new ErrorInfo(this.callbackId, this.requestCode, ErrorInfo.ErrorType.UNKNOWN, String.valueOf(throwable.getMessage()))));
        }
        this.loadingLiveData.setValue(Boolean.FALSE);
        // Failure events always carry false as their success flag.
        EventBus.subject.onNext(new ResultEvent(false, this.callbackId, this.requestCode, this.resultLiveData.getValue()));
    }

    /**
     * A subclass check on the raw response body; its result decides between Success and an
     * INVALID_DATA failure in onSuccess.
     */
    public abstract boolean isValid(@NotNull String str);

    @NotNull
    public DisposableObserver<String> fetch() {
        AppPrefs.ensureReady();
        DisposableObserver<String> observer = new DisposableObserver<String>() {
            @Override // io.reactivex.rxjava3.core.Observer
            public void onError(@NotNull Throwable throwable) {
                Intrinsics.checkNotNullParameter(throwable, "throwable");
                BaseDataSource.this.onFailure(throwable);
            }

            @Override // io.reactivex.rxjava3.core.Observer
            public void onNext(String response) {
                Intrinsics.checkNotNullParameter(response, "response");
                BaseDataSource.this.onSuccess(response);
            }

            @Override // io.reactivex.rxjava3.core.Observer
            public void onComplete() {
            }
        };
        // Added to the shared set so it can be disposed together with the source's other
        // observers.
        this.disposable.add(observer);
        return observer;
    }

    @Override // com.elnomex.core.data.source.DataSource
    @NotNull
    public LiveData<Result<?>> getResult() {
        return this.result;
    }

    public final void showLoading() {
        // Replaces the current result with the Loading singleton; calling it after a reply has
        // arrived overwrites that reply.
        this.resultLiveData.setValue(Result.Loading.INSTANCE);
        this.loadingLiveData.setValue(Boolean.TRUE);
    }
}
