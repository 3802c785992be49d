package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a title bar with a back button; the back image is kept as btnBack.
 */
public abstract class TitleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final FrameLayout rootContainer;
    @NonNull
    public final TextView tvTitle;

    /**
     * The back image arrives as ivBack but is exposed as btnBack. All three views back NonNull
     * fields, so none may be null.
     */
    public TitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBack, FrameLayout rootContainer, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = ivBack;
        this.rootContainer = rootContainer;
        this.tvTitle = tvTitle;
    }
}
