/*
 * Asks the server for the current user session with a parameterless GET and passes the raw reply
 * to the inherited fetch() observer on the main thread. A reply counts as valid only when it
 * parses into a UserInfo whose id is present and non-empty.
 */
package com.elnomex.apps.data.source.remote;

import androidx.lifecycle.LifecycleOwner;

import com.elnomex.apps.data.model.UserInfo;
import com.elnomex.core.data.source.BaseDataSource;

import network.RetrofitClient;
import app.util.JsonParser;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.GET;

public final class UserSessionRemoteSource extends BaseDataSource {

    public interface UserSessionApi{

        /**
         * 사용자 확인 요청
         */
        @GET("/api/user/user-session")
        @NotNull
        Observable<String> fetchUserSession();

    }

    @NotNull
    public final String logTag = androidx.navigation.SimpleNames.appendTo(UserSessionRemoteSource.class, android.support.v4.media.StringBuilders.create("Northwind_"));
    public UserSessionRemoteSource(@NotNull LifecycleOwner owner, int callbackId, int requestCode) {
        super(owner,callbackId,requestCode);
    }
    /**
     * Signals loading first; the request runs on the IO scheduler and the response is observed on
     * the main thread.
     */
    public final void requestUserSession() {
        showLoading();
        RetrofitClient.retrofit()
                .create(UserSessionApi.class)
                .fetchUserSession()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(fetch());
    }
    @Override
    public boolean isValid(@NotNull String response) {
        // Example: an unparseable body gives null, and a body whose id is missing or "" is also
        // rejected; a non-empty id like "u1" passes.
        UserInfo result = JsonParser.fromJson(response,UserInfo.class,true);
        CharSequence id = (result != null) ? result.getId() : null;
        return !(id == null || id.length() == 0);
    }
    @NotNull
    @Override
    public String getLogTag() {
        return logTag;
    }

}
