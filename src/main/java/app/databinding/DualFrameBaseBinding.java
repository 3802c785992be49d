package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base for two frame buttons; the frames are accepted but not kept.
 */
public abstract class DualFrameBaseBinding extends ViewDataBinding {

    /**
     * btnCamera and btnFile are not stored, so a subclass that needs them must hold its own
     * reference.
     */
    public DualFrameBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout btnCamera, FrameLayout btnFile) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
