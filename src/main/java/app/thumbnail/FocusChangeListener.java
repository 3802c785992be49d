/*
 * Relays each focus change to the input box first, so that its own handling runs, and then to any
 * external OnFocusChangeListener stored on the box, which is read again at each event.
 */
package app.thumbnail;

import android.view.View;

public final class FocusChangeListener implements View.OnFocusChangeListener {

    public final BaseInputBox inputBox;

    public FocusChangeListener(BaseInputBox baseInputBox) {
        this.inputBox = baseInputBox;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        inputBox.onFocusChanged(view, hasFocus);
        View.OnFocusChangeListener onFocusChangeListener = inputBox.focusChangeListener;
        if (onFocusChangeListener != null) {
            onFocusChangeListener.onFocusChange(view, hasFocus);
        }
    }
}
