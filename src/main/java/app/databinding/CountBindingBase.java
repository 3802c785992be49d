/*
 * Holds the included image binding and the container LinearLayout as final public fields, assigned
 * once from the views the subclass resolves, and passes the local field count straight through to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CountBindingBase extends ViewDataBinding {

    @NonNull
    public final IconDotFrameBaseBinding includedImage;
    @NonNull
    public final LinearLayout container;

    public CountBindingBase(Object _bindingComponent, View _root, int _localFieldCount, IconDotFrameBaseBinding includedImage, LinearLayout container, TextView tvCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedImage = includedImage;
        this.container = container;
    }
}
