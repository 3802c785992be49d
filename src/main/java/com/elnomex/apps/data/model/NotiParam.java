/*
 * Extends BoardItem with the text, image link and board-type fields of a notification, plus a
 * clicked flag.
 */
package com.elnomex.apps.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NotiParam extends BoardItem {
    /**
     * The two board-type values are static, so Gson skips them by default, and nothing in this
     * class compares boardType against them.
     */
    @NotNull
    public static final String BOARD_TYPE_ANSWER = "C";
    @NotNull
    public static final String BOARD_TYPE_MAIN = "M";
    /**
     * Companion has only a private constructor, so this static instance is the only one that can
     * exist, and it adds no behavior.
     */
    @NotNull
    public static final NotiParam.Companion Companion = new NotiParam.Companion();
    @Expose
    @SerializedName("boardType")
    @Nullable
    private String boardType;
    @Expose
    @SerializedName("body")
    @Nullable
    private String body;
    @Expose
    @SerializedName("imageUrl")
    @Nullable
    private String imageUrl;
    /**
     * A primitive boolean, so it reads as false when the JSON has no "isNotiClicked" key. The
     * getter is isNotiClicked(), and the setter drops the "is" to become setNotiClicked.
     */
    @Expose
    @SerializedName("isNotiClicked")
    private boolean isNotiClicked;
    @Expose
    @SerializedName("puuid")
    @Nullable
    private String puuid;
    @Expose
    @SerializedName("title")
    @Nullable
    private String title;

    @Nullable
    public final String getBoardType() {
        return this.boardType;
    }

    @Nullable
    public final String getBody() {
        return this.body;
    }

    @Nullable
    public final String getImageUrl() {
        return this.imageUrl;
    }

    @Nullable
    public final String getPuuid() {
        return this.puuid;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    public final boolean isNotiClicked() {
        return this.isNotiClicked;
    }

    public final void setBoardType(@Nullable String boardType) {
        this.boardType = boardType;
    }

    public final void setBody(@Nullable String body) {
        this.body = body;
    }

    public final void setImageUrl(@Nullable String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final void setNotiClicked(boolean isNotiClicked) {
        this.isNotiClicked = isNotiClicked;
    }

    public final void setPuuid(@Nullable String puuid) {
        this.puuid = puuid;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
