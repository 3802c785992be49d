/*
 * Fixes BaseResponse's type parameter to AppUpdate for this response type.
 */
package com.elnomex.apps.data.model;

import com.elnomex.core.data.model.BaseResponse;

public final class AppUpdateRes extends BaseResponse<AppUpdate> {
}
