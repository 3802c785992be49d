/*
 * Gson model of the user-session response, filled through the serialized names id, userNm and
 * userOrgNm. Each field stays null when the server omits it, so readers must allow for null.
 */
package com.elnomex.apps.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

/**
 * The signed-in user's session, as the user-session call returns it.
 */
public final class UserInfo {
    @Expose
    @SerializedName("id")
    @Nullable
    private String id;
    @Expose
    @SerializedName("userNm")
    @Nullable
    private String userNm;
    @Expose
    @SerializedName("userOrgNm")
    @Nullable
    private String userOrgNm;

    @Nullable
    public final String getId() {
        return this.id;
    }

    /**
     * The main screen shows this as the user's name in the title.
     */
    @Nullable
    public final String getUserNm() {
        return this.userNm;
    }

    @Nullable
    public final String getUserOrgNm() {
        return this.userOrgNm;
    }
}
