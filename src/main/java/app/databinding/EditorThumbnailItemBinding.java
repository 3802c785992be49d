package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds the editor's thumbnail cell, laid out with the same ids as the default cell.
 */
public class EditorThumbnailItemBinding extends ThumbnailItemBindingImpl {

    /**
     * Adds no state of its own; all setup is left to the superclass constructor with this root.
     */
    public EditorThumbnailItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
