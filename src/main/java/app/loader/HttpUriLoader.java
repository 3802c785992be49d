/*
 * Glide model loader for Uri models with an http or https scheme. Its factory asks the registry
 * for the GlideUrl-to-InputStream loader, and buildLoadData converts each Uri to a GlideUrl and
 * hands the request to that loader, so fetching and caching follow whatever it does.
 */
package app.loader;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;

/**
 * Loads http and https {@link Uri}s through a {@link GlideUrl} loader.
 */
public class HttpUriLoader implements ModelLoader {
  /**
   * Compared case-sensitively against Uri.getScheme, so "HTTP" does not match.
   */
  public static final Set<String> ALLOWED_SCHEMES =
      Collections.unmodifiableSet(new HashSet<>(Arrays.asList("http", "https")));

  public final ModelLoader<GlideUrl, InputStream> loader;

  public static class HttpUriLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {

    @NonNull
    @Override
    public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
      // Resolved when this factory builds, so the delegate is whichever GlideUrl loader the
      // registry holds at that moment.
      return new HttpUriLoader(multiFactory.build(GlideUrl.class, InputStream.class));
    }

    @Override
    public void teardown() {}

  }

  public HttpUriLoader(ModelLoader<GlideUrl, InputStream> loader) {
    this.loader = loader;
  }

  @Override
  public ModelLoader.LoadData buildLoadData(@NonNull Object model, int width, int height,
                                        @NonNull Options options) {
    Uri uri = (Uri) model;
    // The uri is wrapped as its full string. Size and options pass through unchanged to the GlideUrl
    // loader.
    return loader.buildLoadData(new GlideUrl(uri.toString()), width, height, options);
  }

  @Override
  public boolean handles(@NonNull Object model) {
    Uri uri = (Uri) model;
    // A uri without a scheme gives null, which the set does not contain, so it is rejected.
    return ALLOWED_SCHEMES.contains(uri.getScheme());
  }
}
