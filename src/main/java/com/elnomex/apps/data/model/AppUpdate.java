/*
 * Gson model holding one nullable version string under the JSON key "version". @Expose keeps it
 * included when Gson is set to handle only exposed fields.
 */
package com.elnomex.apps.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class AppUpdate {

    @Expose
    @SerializedName(value = "version")
    @Nullable
    private String version;

    @Nullable
    public final String getVersion() {
        return version;
    }

    public final void setVersion(@Nullable String version) {
        this.version = version;
    }
}
