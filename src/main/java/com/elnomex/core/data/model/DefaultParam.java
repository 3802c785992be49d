package com.elnomex.core.data.model;

/**
 * Parameters of a screen that takes none.
 */
public final class DefaultParam extends BaseParam {
}
