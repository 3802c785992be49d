package app.drawable;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.TransitionOptions;

import transition.CrossFadeFactory;

public final class DrawableRequestOptions extends TransitionOptions<DrawableRequestOptions, Drawable> {
    @NonNull
    public static DrawableRequestOptions withCrossFade() {
        // Each call returns a fresh instance with a cross-fade of duration 300.
        DrawableRequestOptions options = new DrawableRequestOptions();
        options.transitionFactory = new CrossFadeFactory(300, false);
        return options;
    }
}
