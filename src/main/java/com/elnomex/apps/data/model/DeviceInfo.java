/*
 * An empty final type with no fields or methods, so its instances carry no data.
 */
package com.elnomex.apps.data.model;

public final class DeviceInfo {
}
