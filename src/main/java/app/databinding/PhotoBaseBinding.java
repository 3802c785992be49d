/*
 * Abstract binding for a photo screen. It keeps an included title binding, a PhotoView and a
 * LinearLayout root as fields and sends the rest to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

public abstract class PhotoBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    /**
     * This is a binding object for an included layout, so its views are reached through it rather
     * than directly.
     */
    @NonNull
    public final CloseItemBaseBinding titleInclude;

    @NonNull
    public final PhotoView photo;

    @NonNull
    public final LinearLayout root;

    static {
        // Set to 0 once, when the class is initialized.
        DEFAULT_VALUE = 0;
    }

    public PhotoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CloseItemBaseBinding titleInclude
        , PhotoView photo
        , LinearLayout root
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.titleInclude = titleInclude;
        this.photo = photo;
        this.root = root;
    }

}
