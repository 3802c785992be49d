/*
 * Extends CodeInfo with one more string; Gson reads and writes the inherited fields too, so the
 * JSON holds all fourteen CodeInfo keys plus "codeAndroid".
 */
package com.elnomex.apps.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class LangInfo extends CodeInfo {
    @Expose
    @SerializedName("codeAndroid")
    @Nullable
    private String codeAndroid;

    @Nullable
    public final String getCodeAndroid() {
        return this.codeAndroid;
    }

    public final void setCodeAndroid(@Nullable String codeAndroid) {
        this.codeAndroid = codeAndroid;
    }
}
