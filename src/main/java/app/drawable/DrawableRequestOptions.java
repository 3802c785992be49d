/*
 * Glide transition options for Drawable loads. withCrossFade returns a fresh instance set to a
 * 300-millisecond cross-fade.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.TransitionOptions;

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

public final class DrawableRequestOptions extends TransitionOptions<DrawableRequestOptions, Drawable> {
    @NonNull
    public static DrawableRequestOptions withCrossFade() {
        return new DrawableRequestOptions().transition(new DrawableCrossFadeFactory.Builder(300).build());
    }
}
