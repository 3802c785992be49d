package app.loader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fetch.HttpStreamFetcher;

import java.io.InputStream;

import image.load.Option;
import image.load.Options;

import model.LoaderRegistry;
import model.SourceLoader;
import model.SourceLoaderFactory;
import model.UrlCache;
import model.WebUrl;

/**
 * Loads an {@link InputStream} for a {@link WebUrl}. When a cache is given, an equal url already
 * in the cache is used in place of the requested one.
 */
public class GlideUrlLoader implements SourceLoader {

    /**
     * Handed to every HttpStreamFetcher built by buildLoadData, read through the request's
     * Options.
     */
    public static final Option<Integer> TIMEOUT =
            Option.a("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);

    /**
     * Null turns off url sharing, so each request uses the url it was given.
     */
    @Nullable
    public final UrlCache<WebUrl, WebUrl> cache;

    public static class GlideUrlLoaderFactory implements SourceLoaderFactory<WebUrl, InputStream> {
        /**
         * One cache per factory, shared by every loader this factory builds, with a size of 500.
         */
        public final UrlCache<WebUrl, WebUrl> cache = new UrlCache<>(500L);

        @NonNull
        @Override
        public SourceLoader<WebUrl, InputStream> build(LoaderRegistry multiFactory) {
            return new GlideUrlLoader(cache);
        }

    }

    public GlideUrlLoader(@Nullable UrlCache<WebUrl, WebUrl> cache) {
        this.cache = cache;
    }

    @Override
    public SourceLoader.LoadRequest buildLoadData(@NonNull Object model, int width, int height,
                                        @NonNull Options options) {
        WebUrl url = (WebUrl) model;
        if (cache != null) {
            // The lookup key is released right after the get. The put obtains a fresh key, so the
            // stored key is never one that was released.
            UrlCache.Key key = UrlCache.Key.obtain(url, 0, 0);
            Object cachedValue = cache.entries.get(key);
            key.release();
            WebUrl cached = (WebUrl) cachedValue;
            if (cached == null) {
                cache.entries.put(UrlCache.Key.obtain(url, 0, 0), url);
            } else {
                // An equal url already seen is used instead, so equal requests carry the same
                // WebUrl instance.
                url = cached;
            }
        }
        int timeout = options.c(TIMEOUT);
        return new SourceLoader.LoadRequest<>(url, new HttpStreamFetcher(url, timeout));
    }

    @Override
    public boolean handles(@NonNull Object model) {
        // Accepts every model. A model that is not a WebUrl fails with ClassCastException in
        // buildLoadData.
        return true;
    }
}
