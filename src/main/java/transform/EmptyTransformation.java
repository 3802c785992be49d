/*
 * A Glide transformation that hands back the resource untouched and adds nothing to the disk cache
 * key, with one shared instance usable for any type.
 */
package transform;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

public final class EmptyTransformation<T> implements Transformation<T> {
    public static final Transformation<?> EMPTY_TRANSFORMATION = new EmptyTransformation<>();

    // Returns the given resource unchanged
    @Override
    @NonNull
    public Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int outWidth, int outHeight) {
        return resource;
    }

    /**
     * Writes no bytes to the digest, so applying this leaves cache keys unchanged.
     */
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest digest) {
    }
}
