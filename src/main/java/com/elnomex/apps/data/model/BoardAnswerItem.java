/*
 * Gson model for one answer entry: contents, author id, name and organisation, creation date, file
 * lists and id strings. Every field is nullable and mapped by @SerializedName to a JSON key of the
 * same name. The one-letter REQUEST_TYPE constants (W, E, D) sit beside the requestType field,
 * which is a plain string and is not checked against them. Contents are stored as received, and
 * carriage returns are removed only when they are read through getContents.
 */
package com.elnomex.apps.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BoardAnswerItem {
    @NotNull
    public static final String REQUEST_TYPE_DELETE = "D";
    @NotNull
    public static final String REQUEST_TYPE_EDIT = "E";
    @NotNull
    public static final String REQUEST_TYPE_WRITE = "W";

    /**
     * Has no members; it only gives the class a static Companion instance.
     */
    @NotNull
    public static final Companion Companion = new Companion(null);
    @Expose
    @SerializedName(value = "contents")
    @Nullable
    private String contents;
    @Expose
    @SerializedName(value = "convertedFilePath")
    @Nullable
    private List<String> convertedFilePath;
    @Expose
    @SerializedName(value = "createDate")
    @Nullable
    private String createDate;
    @Expose
    @SerializedName(value = "createUserId")
    @Nullable
    private String createUserId;
    @Expose
    @SerializedName(value = "createUserNm")
    @Nullable
    private String createUserNm;
    @Expose
    @SerializedName(value = "createUserOrgNm")
    @Nullable
    private String createUserOrgNm;
    @Expose
    @SerializedName(value = "deleteList")
    @Nullable
    private List<String> deleteList;
    @Expose
    @SerializedName(value = "fileList")
    @Nullable
    private List<FileInfo> fileList;
    /**
     * Element type is Object, so Gson fills it with whatever generic JSON values it parses, such
     * as maps, lists, strings or numbers.
     */
    @Expose
    @SerializedName(value = "files")
    @Nullable
    private List<Object> files;
    @Expose
    @SerializedName(value = "puuid")
    @Nullable
    private String puuid;
    @Expose
    @SerializedName(value = "requestType")
    @Nullable
    private String requestType;
    @Expose
    @SerializedName(value = "uuid")
    @Nullable
    private String uuid;

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored; this simply delegates to the private constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Nullable
    public final String getContents() {
        // Removes every "\r" with a case-sensitive replace, so "a\r\nb" reads back as "a\nb". Null
        // stays null, and the field itself is left unchanged.
        String str = contents;
        if (str != null) {
            return StringsKt.replace(str, "\r", "", false);
        }
        return null;
    }

    @Nullable
    public final List<String> getConvertedFilePath() {
        return convertedFilePath;
    }

    @Nullable
    public final String getCreateDate() {
        return createDate;
    }

    @Nullable
    public final String getCreateUserId() {
        return createUserId;
    }

    @Nullable
    public final String getCreateUserNm() {
        return createUserNm;
    }

    @Nullable
    public final String getCreateUserOrgNm() {
        return createUserOrgNm;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this item.
     */
    @Nullable
    public final List<String> getDeleteList() {
        return deleteList;
    }

    @Nullable
    public final List<FileInfo> getFileList() {
        return fileList;
    }

    @Nullable
    public final List<Object> getFiles() {
        return files;
    }

    @Nullable
    public final String getPuuid() {
        return puuid;
    }

    @Nullable
    public final String getRequestType() {
        return requestType;
    }

    @Nullable
    public final String getUuid() {
        return uuid;
    }

    /**
     * Stores the value as given, carriage returns included; only the getter strips them.
     */
    public final void setContents(@Nullable String contents) {
        this.contents = contents;
    }

    public final void setConvertedFilePath(@Nullable List<String> convertedFilePath) {
        this.convertedFilePath = convertedFilePath;
    }

    public final void setCreateDate(@Nullable String createDate) {
        this.createDate = createDate;
    }

    public final void setCreateUserId(@Nullable String createUserId) {
        this.createUserId = createUserId;
    }

    public final void setCreateUserNm(@Nullable String createUserNm) {
        this.createUserNm = createUserNm;
    }

    public final void setCreateUserOrgNm(@Nullable String createUserOrgNm) {
        this.createUserOrgNm = createUserOrgNm;
    }

    public final void setDeleteList(@Nullable List<String> deleteList) {
        this.deleteList = deleteList;
    }

    public final void setFileList(@Nullable List<FileInfo> fileList) {
        this.fileList = fileList;
    }

    public final void setFiles(@Nullable List<Object> files) {
        this.files = files;
    }

    public final void setPuuid(@Nullable String puuid) {
        this.puuid = puuid;
    }

    /**
     * Accepts any string or null; nothing here checks it against the REQUEST_TYPE constants.
     */
    public final void setRequestType(@Nullable String requestType) {
        this.requestType = requestType;
    }

    public final void setUuid(@Nullable String uuid) {
        this.uuid = uuid;
    }
}
