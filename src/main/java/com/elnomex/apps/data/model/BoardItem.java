/*
 * Gson model for one board entry that extends BaseListResponse and holds subject, contents, author
 * details, type codes, a read flag, answer counts and its answer list. Most fields are nullable
 * and filled from JSON. isLastSeen has no @Expose or @SerializedName and is set here only through
 * setLastSeen. Derived getters turn raw values into booleans: isRead compares readYn with "Y"
 * ignoring case, and getHasReply and getHasNewReply treat a null count as zero. getSubject and
 * getContents strip carriage returns on every read.
 */
package com.elnomex.apps.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.elnomex.core.data.model.BaseListResponse;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Left non-final, unlike the other models here, so it can be subclassed.
 */
public class BoardItem extends BaseListResponse {
    /**
     * Codes for the readYn field; isRead compares readYn with "Y" without regard to case.
     */
    @NotNull
    public static final String CODE_READ_YN_N = "N";
    @NotNull
    public static final String CODE_READ_YN_Y = "Y";

    @NotNull
    public static final Companion Companion = new Companion(null);
    @Expose
    @SerializedName(value = "answerCount")
    @Nullable
    private Integer answerCount;
    /**
     * Starts as an empty ArrayList, and setAnswerList rejects null, so code that only goes through
     * the setter keeps this list non-null.
     */
    @Expose
    @SerializedName(value = "answerList")
    @NotNull
    private List<BoardAnswerItem> answerList = new ArrayList<>();
    @Expose
    @SerializedName(value = "contents")
    @Nullable
    private String contents;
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
    @SerializedName(value = "deepLink")
    @Nullable
    private String deepLink;
    /**
     * Carries no Gson annotations, unlike the surrounding fields; it defaults to false.
     */
    private boolean isLastSeen;
    @Expose
    @SerializedName(value = "messageType")
    @Nullable
    private String messageType;
    @Expose
    @SerializedName(value = "messageTypeNm")
    @Nullable
    private String messageTypeNm;
    @Expose
    @SerializedName(value = "newAnswerCount")
    @Nullable
    private Integer newAnswerCount;
    @Expose
    @SerializedName(value = "readYn")
    @Nullable
    private String readYn;
    @Expose
    @SerializedName(value = "receiver")
    @Nullable
    private String receiver;
    @Expose
    @SerializedName(value = "subject")
    @Nullable
    private String subject;
    @Expose
    @SerializedName(value = "systemType")
    @Nullable
    private String systemType;
    @Expose
    @SerializedName(value = "systemTypeNm")
    @Nullable
    private String systemTypeNm;
    @Expose
    @SerializedName(value = "uuid")
    @Nullable
    private String uuid;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Nullable
    public final Integer getAnswerCount() {
        return answerCount;
    }

    @NotNull
    public final List<BoardAnswerItem> getAnswerList() {
        return answerList;
    }

    @Nullable
    public final String getContents() {
        // Same carriage-return stripping as getSubject; a null value passes through as null.
        String str = contents;
        if (str != null) {
            return StringsKt.replace(str, "\r", "", false);
        }
        return null;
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

    @Nullable
    public final String getDeepLink() {
        return deepLink;
    }

    public final boolean getHasNewReply() {
        // A null newAnswerCount counts as 0, so the result is true only for a count of 1 or more;
        // 0 or a negative count gives false.
        Integer num = newAnswerCount;
        return (num != null ? num.intValue() : 0) > 0;
    }

    public final boolean getHasReply() {
        // Same rule applied to answerCount: null, 0 or a negative count gives false, and 2 gives
        // true.
        Integer num = answerCount;
        return (num != null ? num.intValue() : 0) > 0;
    }

    @Nullable
    public final String getMessageType() {
        return messageType;
    }

    @Nullable
    public final String getMessageTypeNm() {
        return messageTypeNm;
    }

    @Nullable
    public final Integer getNewAnswerCount() {
        return newAnswerCount;
    }

    @Nullable
    public final String getReadYn() {
        return readYn;
    }

    @Nullable
    public final String getReceiver() {
        return receiver;
    }

    @Nullable
    public final String getSubject() {
        // Strips every "\r" case-sensitively, so "Title\r\n" returns "Title\n", while the stored
        // subject keeps the carriage return.
        String str = subject;
        if (str != null) {
            return StringsKt.replace(str, "\r", "", false);
        }
        return null;
    }

    @Nullable
    public final String getSystemType() {
        return systemType;
    }

    @Nullable
    public final String getSystemTypeNm() {
        return systemTypeNm;
    }

    @Nullable
    public final String getUuid() {
        return uuid;
    }

    public final boolean isLastSeen() {
        return isLastSeen;
    }

    public final boolean isRead() {
        // True for "Y" or "y". Null, "N" or any other value gives false, because StringsKt.equals
        // with ignoreCase returns false when only one side is null.
        return StringsKt.equals(readYn, "Y", true);
    }

    public final void setAnswerCount(@Nullable Integer answerCount) {
        this.answerCount = answerCount;
    }

    public final void setAnswerList(@NotNull List<BoardAnswerItem> answerList) {
        // Throws if answerList is null, so the @NotNull contract holds for callers of this setter.
        Intrinsics.checkNotNullParameter(answerList, "<set-?>");
        this.answerList = answerList;
    }

    public final void setContents(@Nullable String contents) {
        this.contents = contents;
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

    public final void setDeepLink(@Nullable String deepLink) {
        this.deepLink = deepLink;
    }

    /**
     * The only method in this class that writes isLastSeen.
     */
    public final void setLastSeen(boolean lastSeen) {
        isLastSeen = lastSeen;
    }

    public final void setMessageType(@Nullable String messageType) {
        this.messageType = messageType;
    }

    public final void setMessageTypeNm(@Nullable String messageTypeNm) {
        this.messageTypeNm = messageTypeNm;
    }

    /**
     * Null is allowed and reads as zero in getHasNewReply.
     */
    public final void setNewAnswerCount(@Nullable Integer newAnswerCount) {
        this.newAnswerCount = newAnswerCount;
    }

    /**
     * Stored as given; isRead later accepts either case of Y.
     */
    public final void setReadYn(@Nullable String readYn) {
        this.readYn = readYn;
    }

    public final void setReceiver(@Nullable String receiver) {
        this.receiver = receiver;
    }

    public final void setSubject(@Nullable String subject) {
        this.subject = subject;
    }

    public final void setSystemType(@Nullable String systemType) {
        this.systemType = systemType;
    }

    public final void setSystemTypeNm(@Nullable String systemTypeNm) {
        this.systemTypeNm = systemTypeNm;
    }

    public final void setUuid(@Nullable String uuid) {
        this.uuid = uuid;
    }
}
