/*
 * Glide model loader for MediaStore video content uris. handles accepts MediaStore uris with a
 * video path segment, and buildLoadData produces a ThumbFetcher video fetcher keyed by the uri
 * only when two checks pass: the size counts as a thumbnail size and the TARGET_FRAME option is
 * -1. Otherwise it returns null and this loader yields no request.
 */
package app.loader;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;

import com.bumptech.glide.load.resource.bitmap.VideoDecoder;

import java.io.InputStream;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.signature.ObjectKey;

import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;

/**
 * Loads an {@link InputStream} for video content {@link Uri}s when the requested frame option is -1.
 */
public class VideoContentUriLoader implements ModelLoader {
  public final Context context;

  public static class VideoContentUriLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {
    public final Context context;

    public VideoContentUriLoaderFactory(Context context) {
      // Handed unchanged to each loader this factory builds.
      this.context = context;
    }

    @NonNull
    @Override
    public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory unused) {
      return new VideoContentUriLoader(context);
    }

    @Override
    public void teardown() {}

  }

  public VideoContentUriLoader(Context context) {
    // Only the application context is kept, not the context passed in.
    this.context = context.getApplicationContext();
  }

  @Nullable
  @Override
  public ModelLoader.LoadData buildLoadData(@NonNull Object model, int width, int height,
                                             @NonNull Options options) {
    Uri uri = (Uri) model;
    if (MediaStoreUtil.isThumbnailSize(width, height)) {
      Long frameTimeMicros = options.get(VideoDecoder.TARGET_FRAME);
      // A missing option counts as not default. Example: -1 gives a fetcher, while 1000000 (one
      // second in) or null gives null.
      boolean isDefaultFrame = frameTimeMicros != null && frameTimeMicros == -1L;
      if (isDefaultFrame) {
        return new ModelLoader.LoadData<>(
            new ObjectKey(uri),
            ThumbFetcher.buildVideoFetcher(context, uri));
      }
    }
    return null;
  }

  @Override
  public boolean handles(@NonNull Object model) {
    Uri uri = (Uri) model;
    // The exact complement of ImageContentUriLoader.handles for the same isMediaStoreUri check.
    return MediaStoreUtil.isMediaStoreUri(uri) && uri.getPathSegments().contains("video");
  }
}
