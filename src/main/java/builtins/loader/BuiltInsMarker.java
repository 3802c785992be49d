package builtins.loader;

import descriptors.PackageFragmentDescriptor;

/**
 * Declares no members of its own beyond PackageFragmentDescriptor.
 */
public interface BuiltInsMarker extends PackageFragmentDescriptor {}
