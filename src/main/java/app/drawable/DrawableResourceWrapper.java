/*
 * A Glide Drawable resource whose size is estimated from intrinsic dimensions and whose recycle
 * releases nothing.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public final class DrawableResourceWrapper extends com.bumptech.glide.load.resource.drawable.DrawableResource<Drawable> {
    public DrawableResourceWrapper(Drawable drawable) {
        super(drawable);
    }
    
    @Override
    public int getSize() {
        // A 100x50 drawable reports 20000. Android gives -1 when there is no intrinsic size, so -1
        // by 100 yields -400, which the floor raises to 1.
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // 4 bytes per pixel
        return Math.max(1, height * width * 4);
    }
    
    @Override
    @NonNull
    public Class<Drawable> getResourceClass() {
        return (Class<Drawable>) drawable.getClass();
    }
    
    @Override public void recycle() {}
}
