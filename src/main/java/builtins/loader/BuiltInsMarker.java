/*
 * Marker interface extending PackageFragmentDescriptor that adds no members of its own.
 */
package builtins.loader;

import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor;

public interface BuiltInsMarker extends PackageFragmentDescriptor {}
