/*
 * Glide model loader for MediaStore image content uris. handles accepts a MediaStore uri unless a
 * path segment equals video, and buildLoadData returns a ThumbFetcher image fetcher keyed by the
 * uri only when the requested size counts as a thumbnail size.
 */
package app.loader;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;

import java.io.InputStream;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.signature.ObjectKey;

import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;

/**
 * Loads an {@link InputStream} for content {@link Uri}s whose path is not a video path.
 */
public class ImageContentUriLoader implements ModelLoader {
  public final Context context;

  public static class ImageContentUriLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {
    public final Context context;

    public ImageContentUriLoaderFactory(Context context) {
      // Handed unchanged to each loader this factory builds.
      this.context = context;
    }

    @NonNull
    @Override
    public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
      return new ImageContentUriLoader(context);
    }

    @Override
    public void teardown() {}

  }

  public ImageContentUriLoader(Context context) {
    // Only the application context is kept, not the context passed in.
    this.context = context.getApplicationContext();
  }

  @Override
  public ModelLoader.LoadData buildLoadData(@NonNull Object model, int width, int height,
                                             @NonNull Options options) {
    Uri uri = (Uri) model;
    // When isThumbnailSize rejects the size, null is returned and this loader yields no request.
    if (MediaStoreUtil.isThumbnailSize(width, height)) {
      // ObjectKey(uri) makes the uri itself the key for this load.
      return new ModelLoader.LoadData<>(
          new ObjectKey(uri),
          ThumbFetcher.buildImageFetcher(context, uri));
    }
    return null;
  }

  @Override
  public boolean handles(@NonNull Object model) {
    Uri uri = (Uri) model;
    // The video test matches a whole path segment: /images/media/5 passes, /video/media/5 is
    // rejected.
    return MediaStoreUtil.isMediaStoreUri(uri) && !uri.getPathSegments().contains("video");
  }
}
