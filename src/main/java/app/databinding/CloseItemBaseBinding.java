/*
 * Holds a close icon and a title text for a subclass binding, both set once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a title row with a close button.
 */
public abstract class CloseItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView tvTitle;

    /**
     * The close icon comes before the title in this constructor.
     */
    public CloseItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivClose, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.tvTitle = tvTitle;
    }
}
