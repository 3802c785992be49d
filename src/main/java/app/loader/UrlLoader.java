/*
 * Glide model loader for java.net.URL models: the factory obtains the registry's
 * GlideUrl-to-InputStream loader, and buildLoadData wraps each URL in a GlideUrl and delegates to
 * it, passing size and options through.
 */
package app.loader;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.net.URL;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;

/**
 * Loads a {@link URL} through a {@link GlideUrl} loader.
 */
public class UrlLoader implements ModelLoader {
  /**
   * Delegate fixed at construction; this class adds no fetching of its own.
   */
  public final ModelLoader<GlideUrl, InputStream> loader;

  public static class UrlLoaderFactory implements ModelLoaderFactory<URL, InputStream> {

    @NonNull
    @Override
    public ModelLoader<URL, InputStream> build(MultiModelLoaderFactory multiFactory) {
      // Delegates to whichever loader the registry holds for GlideUrl to InputStream.
      return new UrlLoader(multiFactory.build(GlideUrl.class, InputStream.class));
    }

    @Override
    public void teardown() {}

  }

  public UrlLoader(ModelLoader<GlideUrl, InputStream> loader) {
    this.loader = loader;
  }

  @Override
  public ModelLoader.LoadData buildLoadData(@NonNull Object model, int width, int height, @NonNull Options options) {
    URL url = (URL) model;
    return loader.buildLoadData(new GlideUrl(url), width, height, options);
  }

  @Override
  public boolean handles(@NonNull Object model) {
    // Accepts every model; anything that is not a URL fails with ClassCastException in
    // buildLoadData.
    return true;
  }
}
