/*
 * Fixes BaseResponse's type parameter to BoardItem, so this response wraps a single board item.
 */
package com.elnomex.apps.data.model;

import com.elnomex.core.data.model.BaseResponse;

public final class BoardDetailRes extends BaseResponse<BoardItem> {
}
