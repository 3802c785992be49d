package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a frame with one text; only the frame is kept.
 */
public abstract class FrameBaseBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameContainer;

    /**
     * tvName is required by the signature but is not reachable after construction; only
     * frameContainer is.
     */
    public FrameBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout frameContainer, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContainer = frameContainer;
    }
}
