/*
 * An empty base for parameter classes, which gives every subclass Serializable.
 */
package com.elnomex.core.data.model;

import java.io.Serializable;

public abstract class BaseParam implements Serializable {
}
