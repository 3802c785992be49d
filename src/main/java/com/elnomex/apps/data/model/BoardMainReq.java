/*
 * Two-string request body for JSON. Both fields start as empty strings, so Gson writes "id" and
 * "password" even before any setter runs instead of leaving the keys out. @NotNull is not checked
 * at run time, so the setters still accept null.
 */
package com.elnomex.apps.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

public final class BoardMainReq {
    @Expose
    @SerializedName("id")
    @NotNull
    private String id = "";
    @Expose
    @SerializedName("password")
    @NotNull
    private String password = "";

    @NotNull
    public final String getId() {
        return this.id;
    }

    @NotNull
    public final String getPassword() {
        return this.password;
    }

    public final void setId(@NotNull String id) {
        this.id = id;
    }

    public final void setPassword(@NotNull String password) {
        this.password = password;
    }
}
