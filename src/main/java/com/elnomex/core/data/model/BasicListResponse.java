/*
 * A concrete subclass of BaseListResponse with no fields of its own, used as the parse target in
 * BaseResponse.getHasMore because the base is abstract.
 */
package com.elnomex.core.data.model;

public final class BasicListResponse extends BaseListResponse {
}
