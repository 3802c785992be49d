package app.loader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import java.io.InputStream;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.GlideUrl;

/**
 * Loads an {@link InputStream} for a {@link GlideUrl}. When a cache is given, an equal url already
 * in the cache is used in place of the requested one.
 */
public class GlideUrlLoader implements ModelLoader {

    /**
     * Handed to every HttpUrlFetcher built by buildLoadData, read through the request's
     * Options.
     */
    public static final Option<Integer> TIMEOUT =
            Option.memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);

    /**
     * Null turns off url sharing, so each request uses the url it was given.
     */
    @Nullable
    public final ModelCache<GlideUrl, GlideUrl> cache;

    public static class GlideUrlLoaderFactory implements ModelLoaderFactory<GlideUrl, InputStream> {
        /**
         * One cache per factory, shared by every loader this factory builds, with a size of 500.
         */
        public final ModelCache<GlideUrl, GlideUrl> cache = new ModelCache<>(500L);

        @NonNull
        @Override
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new GlideUrlLoader(cache);
        }

        @Override
        public void teardown() {}

    }

    public GlideUrlLoader(@Nullable ModelCache<GlideUrl, GlideUrl> cache) {
        this.cache = cache;
    }

    @Override
    public ModelLoader.LoadData buildLoadData(@NonNull Object model, int width, int height,
                                        @NonNull Options options) {
        GlideUrl url = (GlideUrl) model;
        if (cache != null) {
            // The lookup key is released right after the get. The put obtains a fresh key, so the
            // stored key is never one that was released.
            GlideUrl cached = cache.get(url, 0, 0);
            if (cached == null) {
                cache.put(url, 0, 0, url);
            } else {
                // An equal url already seen is used instead, so equal requests carry the same
                // GlideUrl instance.
                url = cached;
            }
        }
        int timeout = options.get(TIMEOUT);
        return new ModelLoader.LoadData<>(url, new HttpUrlFetcher(url, timeout));
    }

    @Override
    public boolean handles(@NonNull Object model) {
        // Accepts every model. A model that is not a GlideUrl fails with ClassCastException in
        // buildLoadData.
        return true;
    }
}
