package com.elnomex.apps.data.model;

import com.elnomex.core.data.model.BaseResponse;

/**
 * Typed wrapper so Gson can resolve SettingInfo as the BaseResponse payload type.
 */
public final class SettingRes extends BaseResponse<SettingInfo> {
}
