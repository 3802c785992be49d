/*
 * Forwards editor actions from the input box's text field to the OnEditorActionListener that the
 * box holds at that moment. That field is read at each event, so a listener set later is still
 * used, and false is returned when none is set.
 */
package app.thumbnail;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EditorActionListener implements TextView.OnEditorActionListener {

    public final BaseInputBox inputBox;

    public EditorActionListener(BaseInputBox baseInputBox) {
        this.inputBox = baseInputBox;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        TextView.OnEditorActionListener onEditorActionListener = inputBox.editorActionListener;
        if (onEditorActionListener != null) {
            return onEditorActionListener.onEditorAction(textView, actionId, keyEvent);
        }
        return false;
    }
}
