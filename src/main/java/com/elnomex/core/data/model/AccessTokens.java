/*
 * Gson-bound model of an authentication token reply: the access token, token type and refresh
 * token. It also carries the common envelope fields inherited from BaseResponse, with data typed
 * as String. Each token field starts as an empty string. RefreshTokenObserver treats an empty or
 * missing access token as a failed refresh.
 */
package com.elnomex.core.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public class AccessTokens extends BaseResponse<String> {

    @NotNull
    @Expose
    @SerializedName("accessToken")
    private String accessToken = "";

    @NotNull
    @Expose
    @SerializedName("tokenType")
    private String tokenType = "";

    @NotNull
    @Expose
    @SerializedName("refreshToken")
    private String refreshToken = "";

    @NotNull
    public final String getAccessToken() {
        return this.accessToken;
    }

    @NotNull
    public final String getRefreshToken() {
        return this.refreshToken;
    }

    @NotNull
    public final String getTokenType() {
        return this.tokenType;
    }

    public final void setAccessToken(@NotNull String accessToken) {
        Intrinsics.checkNotNullParameter(accessToken, "<set-?>");
        this.accessToken = accessToken;
    }

    public final void setRefreshToken(@NotNull String refreshToken) {
        Intrinsics.checkNotNullParameter(refreshToken, "<set-?>");
        this.refreshToken = refreshToken;
    }

    public final void setTokenType(@NotNull String tokenType) {
        Intrinsics.checkNotNullParameter(tokenType, "<set-?>");
        this.tokenType = tokenType;
    }
}
