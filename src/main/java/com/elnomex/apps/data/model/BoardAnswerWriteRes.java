package com.elnomex.apps.data.model;

import com.elnomex.core.data.model.BaseResponse;

/**
 * Response type whose payload is the answer item the server returns after a write.
 */
public final class BoardAnswerWriteRes extends BaseResponse<BoardAnswerItem> {
}
