package image.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

/**
 * An interface for a resource decoder that decodes resources from given source into a resource of a
 * given class and type.
 *
 * @param <T> The type of the data that will be decoded.
 * @param <Z> The type of resource that the data will be decoded to.
 */
public interface ResourceDecoder<T, Z> {
    /**
     * Tells whether this decoder accepts the source under these options.
     */
    boolean handles(@NonNull T source, @NonNull Options options) throws IOException;

    /**
     * May return null when no resource is produced.
     */
    @Nullable Resource<Z> decode(
            @NonNull T source, int width, int height, @NonNull Options options)
            throws IOException;
}
