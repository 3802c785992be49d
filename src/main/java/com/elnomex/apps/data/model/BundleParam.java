/*
 * Adds a uri string and a tab position to the fields of BaseParam for JSON use.
 */
package com.elnomex.apps.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.elnomex.core.data.model.BaseParam;

import org.jetbrains.annotations.Nullable;

public final class BundleParam extends BaseParam {
    @Expose
    @SerializedName("uri")
    @Nullable
    private String uri;
    /**
     * Starts at -1, so an instance built or read without "tabPosition" reports -1 rather than 0.
     */
    @Expose
    @SerializedName("tabPosition")
    private int tabPosition = -1;

    public final int getTabPosition() {
        return this.tabPosition;
    }

    @Nullable
    public final String getUri() {
        return this.uri;
    }

    public final void setTabPosition(int tabPosition) {
        this.tabPosition = tabPosition;
    }

    public final void setUri(@Nullable String uri) {
        this.uri = uri;
    }
}
