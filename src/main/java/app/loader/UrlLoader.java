package app.loader;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.net.URL;

import image.load.Options;

import model.LoaderRegistry;
import model.SourceLoader;
import model.SourceLoaderFactory;
import model.WebUrl;

/**
 * Loads a {@link URL} through a {@link WebUrl} loader.
 */
public class UrlLoader implements SourceLoader {
  public final SourceLoader<WebUrl, InputStream> loader;

  public static class UrlLoaderFactory implements SourceLoaderFactory<URL, InputStream> {

    @NonNull
    @Override
    public SourceLoader<URL, InputStream> build(LoaderRegistry multiFactory) {
      // Delegates to whichever loader the registry holds for WebUrl to InputStream.
      return new UrlLoader(multiFactory.build(WebUrl.class, InputStream.class));
    }

  }

  public UrlLoader(SourceLoader<WebUrl, InputStream> loader) {
    this.loader = loader;
  }

  @Override
  public SourceLoader.LoadRequest buildLoadData(@NonNull Object model, int width, int height, @NonNull Options options) {
    URL url = (URL) model;
    // Size and options pass through unchanged.
    return loader.buildLoadData(new WebUrl(url), width, height, options);
  }

  @Override
  public boolean handles(@NonNull Object model) {
    // Accepts every model. A model that is not a URL fails with ClassCastException in
    // buildLoadData.
    return true;
  }
}
