package app.loader;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import image.load.Options;

import model.LoaderRegistry;
import model.SourceLoader;
import model.SourceLoaderFactory;
import model.WebUrl;

/**
 * Loads http and https {@link Uri}s through a {@link WebUrl} loader.
 */
public class HttpUriLoader implements SourceLoader {
  /**
   * Matched exactly against Uri.getScheme(). A relative uri has a null scheme and is rejected.
   */
  public static final Set<String> ALLOWED_SCHEMES =
      Collections.unmodifiableSet(new HashSet<>(Arrays.asList("http", "https")));

  public final SourceLoader<WebUrl, InputStream> loader;

  public static class HttpUriLoaderFactory implements SourceLoaderFactory<Uri, InputStream> {

    @NonNull
    @Override
    public SourceLoader<Uri, InputStream> build(LoaderRegistry multiFactory) {
      return new HttpUriLoader(multiFactory.build(WebUrl.class, InputStream.class));
    }

  }

  public HttpUriLoader(SourceLoader<WebUrl, InputStream> loader) {
    this.loader = loader;
  }

  @Override
  public SourceLoader.LoadRequest buildLoadData(@NonNull Object model, int width, int height,
                                        @NonNull Options options) {
    Uri uri = (Uri) model;
    // The uri is wrapped as its full string. Size and options pass through unchanged to the WebUrl
    // loader.
    return loader.buildLoadData(new WebUrl(uri.toString()), width, height, options);
  }

  @Override
  public boolean handles(@NonNull Object model) {
    Uri uri = (Uri) model;
    return ALLOWED_SCHEMES.contains(uri.getScheme());
  }
}
