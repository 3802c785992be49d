/*
 * A decoder that claims every source and wraps it as a Drawable in DrawableResourceWrapper. The
 * requested width, height and options are ignored.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;
import image.load.Options;
import image.load.ResourceDecoder;

public class DrawableDecoder implements ResourceDecoder {
    @Override
    @Nullable public Resource decode(@NonNull Object source, int width, int height, @NonNull Options options) {
        // A null source yields a null resource. A non-Drawable source throws ClassCastException
        // here, the only type check, since handles accepts everything.
        Drawable drawable = (Drawable) source;
        return (drawable != null) ? new DrawableResourceWrapper(drawable) : null;
    }
    
    @Override
    public boolean handles(@NonNull Object source, @NonNull Options options) {
        Drawable drawable = (Drawable) source;
        return true;
    }
}
