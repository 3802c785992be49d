/*
 * Wraps a list of CodeInfo entries on top of the fields of BaseListResponse.
 */
package com.elnomex.apps.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.elnomex.core.data.model.BaseListResponse;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class CodeListInfo extends BaseListResponse {
    /**
     * Bound to the JSON key "list". Starts empty, so a response without that key yields an empty
     * list, and the getter hands back this same list.
     */
    @Expose
    @SerializedName("list")
    @NotNull
    private List<CodeInfo> listItems = new ArrayList<>();

    @NotNull
    public final List<CodeInfo> getListItems() {
        return this.listItems;
    }

    public final void setListItems(@NotNull List<CodeInfo> listItems) {
        this.listItems = listItems;
    }
}
