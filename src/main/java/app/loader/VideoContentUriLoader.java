package app.loader;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.g_2;

import decode.VideoFrameReader;

import java.io.InputStream;

import image.load.Options;

import key.SourceKey;

import model.LoaderRegistry;
import model.SourceLoader;
import model.SourceLoaderFactory;

import support.ThumbnailFetcher;

/**
 * Loads an {@link InputStream} for video content {@link Uri}s when the requested frame option is -1.
 */
public class VideoContentUriLoader implements SourceLoader {
  public final Context context;

  public static class VideoContentUriLoaderFactory implements SourceLoaderFactory<Uri, InputStream> {
    public final Context context;

    public VideoContentUriLoaderFactory(Context context) {
      this.context = context;
    }

    @NonNull
    @Override
    public SourceLoader<Uri, InputStream> build(LoaderRegistry unused) {
      return new VideoContentUriLoader(context);
    }

  }

  public VideoContentUriLoader(Context context) {
    this.context = context.getApplicationContext();
  }

  @Nullable
  @Override
  public SourceLoader.LoadRequest buildLoadData(@NonNull Object model, int width, int height,
                                             @NonNull Options options) {
    Uri uri = (Uri) model;
    if (g_2.i(width, height)) {
      // A missing option gives null, which the next check rejects before unboxing.
      Long frameTimeMicros = options.c(VideoFrameReader.TARGET_FRAME);
      boolean isDefaultFrame = frameTimeMicros != null && frameTimeMicros == -1L;
      // Only exactly -1 is served here. Any other frame time, or none, returns null so another
      // loader can pick the frame.
      if (isDefaultFrame) {
        return new SourceLoader.LoadRequest<>(
            new SourceKey(uri),
            ThumbnailFetcher.build(context, uri, new ThumbnailFetcher.VideoQuery(context.getContentResolver())));
      }
    }
    return null;
  }

  @Override
  public boolean handles(@NonNull Object model) {
    Uri uri = (Uri) model;
    // The exact complement of ImageContentUriLoader.handles for the same g_2.h check.
    return g_2.h(uri) && uri.getPathSegments().contains("video");
  }
}
