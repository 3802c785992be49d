package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds the editor's thumbnail cell, laid out with the same ids as the default cell.
 */
public class ThumbnailItemBinding2 extends ThumbnailItemBindingImpl {

    public ThumbnailItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
