/*
 * Loads the code list with a GET to /api/setting/codeList, passing the current language code as
 * i18nCode. It extends BaseDataSource rather than the token-refresh base, so it keeps no request
 * and has no replay hook. Each checkCodeList call simply sends again. The reply is observed on the
 * main thread by the base class's fetch() observer and accepted when isValid finds a successful
 * BasicResponse.
 */
package com.elnomex.apps.data.source.remote;

import androidx.lifecycle.LifecycleOwner;

import com.elnomex.core.data.model.BasicResponse;
import com.elnomex.core.data.source.BaseDataSource;

import network.RetrofitClient;
import app.util.JsonParser;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import language.LanguageUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public final class CodeListDataSource extends BaseDataSource {
    @NotNull
    public final String logTag;

    public interface CodeListApi {
        @GET("/api/setting/codeList")
        @NotNull
        Observable<String> fetchCodeList(@Nullable @Query("i18nCode") String i18nCode);
    }

    public CodeListDataSource(@NotNull LifecycleOwner owner, int callbackId, int requestCode) {
        super(owner, callbackId, requestCode);
        this.logTag = androidx.navigation.SimpleNames.appendTo(CodeListDataSource.class, android.support.v4.media.StringBuilders.create("App_"));
    }

    /**
     * Takes no arguments. Everything the request needs is read at call time.
     */
    public final void checkCodeList() {
        showLoading();
        // The language code is read on every call, so a language change is picked up by the next
        // request.
        String i18nCode = LanguageUtil.getI18nCode();
        RetrofitClient.retrofit().create(CodeListApi.class).fetchCodeList(i18nCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(fetch());
    }

    @Override
    public boolean isValid(@NotNull String json) {
        // Null from an unparsable reply is treated the same as a false success flag.
        BasicResponse response = JsonParser.fromJson(json, BasicResponse.class, true);
        return response != null ? response.isSuccess() : false;
    }

    @Override
    @NotNull
    public String getLogTag() {
        return this.logTag;
    }
}
