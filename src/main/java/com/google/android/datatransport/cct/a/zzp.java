/*
 * Declares an empty final class with no fields or methods, usable as a type name.
 */
package com.google.android.datatransport.cct.a;

public final class zzp {
}
