/*
 * Abstract data-binding type for a read-count row: a LinearLayout holding an included icon binding
 * and a count TextView. Only the icon binding and the container are kept as fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ReadCountBinding extends ViewDataBinding {
  @NonNull
  public final IconBinding iconBinding;

  @NonNull
  public final LinearLayout container;

  public ReadCountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IconBinding iconBinding, LinearLayout container, TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconBinding = iconBinding;
    this.container = container;
  }
}
