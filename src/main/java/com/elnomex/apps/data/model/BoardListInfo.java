/*
 * Gson model for a board list response, pairing a nullable Sum summary with the BoardItem entries
 * read from the JSON key "list". The list field starts as an empty ArrayList and its setter
 * rejects null, so callers using the accessors always get a non-null list.
 */
package com.elnomex.apps.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.elnomex.core.data.model.BaseListResponse;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BoardListInfo extends BaseListResponse {

    @Expose
    @SerializedName(value = "sum")
    @Nullable
    private Sum sum;

    @Expose
    @SerializedName(value = "list")
    @NotNull
    private List<BoardItem> listItems = new ArrayList<>();

    @NotNull
    public final List<BoardItem> getListItems() {
        return listItems;
    }

    @Nullable
    public final Sum getSum() {
        return sum;
    }

    public final void setListItems(@NotNull List<BoardItem> listItems) {
        Intrinsics.checkNotNullParameter(listItems, "<set-?>");
        this.listItems = listItems;
    }

    public final void setSum(@Nullable Sum sum) {
        this.sum = sum;
    }
}
