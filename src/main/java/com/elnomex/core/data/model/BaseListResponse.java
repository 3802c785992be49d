/*
 * Holds the paging fields hasMore and page shared by list replies, mapped from JSON keys of the
 * same names. BaseResponse.getHasMore reads hasMore by parsing a reply's data into the concrete
 * BasicListResponse.
 */
package com.elnomex.core.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public abstract class BaseListResponse {

    @Expose
    @SerializedName("hasMore")
    private boolean hasMore;

    @Expose
    @SerializedName("page")
    private int page;

    public final boolean getHasMore() {
        return this.hasMore;
    }

    public final int getPage() {
        return this.page;
    }

    public final void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public final void setPage(int page) {
        this.page = page;
    }
}
