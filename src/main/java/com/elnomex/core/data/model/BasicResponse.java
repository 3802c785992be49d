package com.elnomex.core.data.model;

/**
 * A response read only for its envelope (code and message).
 */
public final class BasicResponse extends BaseResponse<Object> {
}
