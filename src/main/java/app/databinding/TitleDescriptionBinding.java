package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds the unknown-screen fallback, laid out with the same ids as the pager title.
 */
public class TitleDescriptionBinding extends PagerTitleBinding {

    /**
     * Inherits PagerTitleBinding's VIEW_IDS, so this layout needs tv_title, tv_desc and a
     * FrameLayout root.
     */
    public TitleDescriptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
