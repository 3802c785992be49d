package app.loader;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.g_2;

import java.io.InputStream;

import image.load.Options;

import key.SourceKey;

import model.LoaderRegistry;
import model.SourceLoader;
import model.SourceLoaderFactory;

import support.ThumbnailFetcher;

/**
 * Loads an {@link InputStream} for content {@link Uri}s whose path is not a video path.
 */
public class ImageContentUriLoader implements SourceLoader {
  public final Context context;

  public static class ImageContentUriLoaderFactory implements SourceLoaderFactory<Uri, InputStream> {
    public final Context context;

    public ImageContentUriLoaderFactory(Context context) {
      this.context = context;
    }

    @NonNull
    @Override
    public SourceLoader<Uri, InputStream> build(LoaderRegistry multiFactory) {
      return new ImageContentUriLoader(context);
    }

  }

  public ImageContentUriLoader(Context context) {
    // Keeps the application context, so the loader never holds an activity.
    this.context = context.getApplicationContext();
  }

  @Override
  public SourceLoader.LoadRequest buildLoadData(@NonNull Object model, int width, int height,
                                             @NonNull Options options) {
    Uri uri = (Uri) model;
    // When g_2.i rejects the size, null is returned and this loader yields no request.
    if (g_2.i(width, height)) {
      return new SourceLoader.LoadRequest<>(
          new SourceKey(uri),
          ThumbnailFetcher.build(context, uri, new ThumbnailFetcher.ImageQuery(context
              .getContentResolver())));
    }
    return null;
  }

  @Override
  public boolean handles(@NonNull Object model) {
    Uri uri = (Uri) model;
    // Needs a whole path segment equal to "video", so ".../video/media/5" is left to
    // VideoContentUriLoader while ".../videos/5" stays here.
    return g_2.h(uri) && !uri.getPathSegments().contains("video");
  }
}
