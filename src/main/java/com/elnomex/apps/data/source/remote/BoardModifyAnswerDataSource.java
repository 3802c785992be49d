/*
 * Sends an edited answer as a multipart POST to /api/board/modifyAnswer. The POST has three groups
 * of parts: text fields from a string map, one image part per attached file path, and one
 * deleteList part per removed attachment id. submitModifyAnswer builds all three from the given
 * BoardAnswerItem, keeps the item, and subscribes the base class's fetch() observer with IO-thread
 * work and main-thread delivery. isValid reads the reply as a BasicResponse success flag.
 * onTokenSaved rebuilds and resends the whole request from the kept item, so a submit must come
 * first.
 */
package com.elnomex.apps.data.source.remote;

import androidx.lifecycle.LifecycleOwner;

import com.elnomex.apps.data.model.BoardAnswerItem;
import com.elnomex.core.data.model.BasicResponse;
import com.elnomex.core.data.source.TokenRefreshDataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.UninitializedPropertyAccessException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import network.RetrofitClient;
import app.util.JsonParser;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public final class BoardModifyAnswerDataSource extends TokenRefreshDataSource {
    @NotNull
    public final String logTag;
    /**
     * Last answer item submitted. onTokenSaved uses it to rebuild every part of the request.
     */
    public BoardAnswerItem request;

    public interface BoardModifyAnswerApi {
        @Multipart
        @POST("/api/board/modifyAnswer")
        @NotNull
        Observable<String> fetchModifyAnswer(@PartMap @Nullable Map<String, String> params, @Part @Nullable List<MultipartBody.Part> filePartList, @Part @Nullable List<MultipartBody.Part> delete);
    }

    public BoardModifyAnswerDataSource(@NotNull LifecycleOwner owner, int callbackId, int requestCode) {
        super(owner, callbackId, requestCode);
        this.logTag = androidx.navigation.SimpleNames.appendTo(BoardModifyAnswerDataSource.class, android.support.v4.media.StringBuilders.create("App_"));
    }

    /**
     * Unlike the write path, nothing is stamped from preferences here. createUserId and the other
     * fields go out exactly as the caller set them.
     */
    public final void submitModifyAnswer(@NotNull BoardAnswerItem params) {
        showLoading();
        this.request = params;
        JsonParser.toJson(params);
        // Collects the file parts. When convertedFilePath is null the list stays empty and the
        // request carries no files.
        List filePartList = new ArrayList();
        Iterable convertedFilePath = params.getConvertedFilePath();
        if (convertedFilePath != null) {
            int index = 0;
            for (Object obj : convertedFilePath) {
                if (index < 0) {
                    throw new ArithmeticException("Index overflow has happened");
                }
                index++;
                String str = (String) obj;
                // The part's file name is only the last path segment. For example,
                // "/storage/pics/a.jpg" becomes "a.jpg".
                String fileName = str == null ? "" : new File(str).getName();
                RequestBody fileBody = RequestBody.Companion.create(MediaType.Companion.parse("image/*"), new File(str));
                filePartList.add(MultipartBody.Part.Companion.createFormData("files", fileName, fileBody));
            }
        }
        // Each text field is added only when non-null, so a null field is left out of the request
        // instead of being sent empty. The possible keys are pUuid, uuid, createUserId, contents
        // and requestType.
        HashMap requestParamList = new HashMap();
        String pUuid = params.getPuuid();
        if (pUuid != null) {
            requestParamList.put("pUuid", pUuid);
        }
        String uuid = params.getUuid();
        if (uuid != null) {
            requestParamList.put("uuid", uuid);
        }
        String createUserId = params.getCreateUserId();
        if (createUserId != null) {
            requestParamList.put("createUserId", createUserId);
        }
        String contents = params.getContents();
        if (contents != null) {
            requestParamList.put("contents", contents);
        }
        String requestType = params.getRequestType();
        if (requestType != null) {
            requestParamList.put("requestType", requestType);
        }
        // Each removed attachment id is sent as its own deleteList part.
        List deleteIdList = new ArrayList();
        // A null deleteList sends no delete parts. Each element is cast to String, so a non-String
        // entry throws ClassCastException before anything is sent.
        Iterable deleteList = params.getDeleteList();
        if (deleteList != null) {
            Iterator it = deleteList.iterator();
            while (it.hasNext()) {
                deleteIdList.add(MultipartBody.Part.Companion.createFormData("deleteList", (String) it.next()));
            }
        }
        // All three part lists are always passed, even when empty, and an empty list adds no parts
        // to the body.
        RetrofitClient.retrofit().create(BoardModifyAnswerApi.class).fetchModifyAnswer(requestParamList, filePartList, deleteIdList).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(fetch());
    }

    @Override
    public boolean isValid(@NotNull String json) {
        // A null parse result counts as failure, the same as a reply with a false success flag.
        BasicResponse response = JsonParser.fromJson(json, BasicResponse.class, true);
        return response != null ? response.isSuccess() : false;
    }

    // Re-sends the last request.
    @Override
    public void onTokenSaved() {
        BoardAnswerItem boardAnswerItem = this.request;
        // Thrown if the hook fires before submitModifyAnswer has stored an item.
        if (boardAnswerItem == null) {
            throw new UninitializedPropertyAccessException("lazyRequestParam");
        }
        submitModifyAnswer(boardAnswerItem);
    }

    @Override
    @NotNull
    public String getLogTag() {
        return this.logTag;
    }
}
