/*
 * Binds BaseResponse to BoardListInfo so Gson resolves the payload type from this class.
 */
package com.elnomex.apps.data.model;

import com.elnomex.core.data.model.BaseResponse;

public final class BoardListRes extends BaseResponse<BoardListInfo> {
}
