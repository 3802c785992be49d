package image.load;

import androidx.annotation.NonNull;

import engine.Resource;

/**
 * An encoder for resources that also picks an encode strategy from the options.
 */
public interface EncodeStrategyProvider<T> extends Encoder<Resource<T>> {

    @NonNull
    com.bumptech.glide.load.c_2 getEncodeStrategy(@NonNull Options options);
}
