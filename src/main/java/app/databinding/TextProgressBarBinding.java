/*
 * Abstract data-binding type that exposes the TextProgressBar of an included progress layout as a
 * non-null field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.elnomex.core.widget.TextProgressBar;

public abstract class TextProgressBarBinding extends ViewDataBinding {
  @NonNull
  public final TextProgressBar progressBar;

  public TextProgressBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
  }
}
