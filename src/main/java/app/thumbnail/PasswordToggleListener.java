/*
 * Shows or masks the input box's text as a toggle changes by swapping the EditText's
 * transformation method. The field is read again at each change, and nothing happens while it is
 * null.
 */
package app.thumbnail;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.widget.CompoundButton;
import android.widget.EditText;

public final class PasswordToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final BaseInputBox inputBox;

    public PasswordToggleListener(BaseInputBox baseInputBox) {
        this.inputBox = baseInputBox;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        TransformationMethod transformationMethod;
        EditText editText = inputBox.editText;
        if (isChecked) {
            if (editText != null) {
                // Checked shows the typed characters, since HideReturnsTransformationMethod does
                // not mask them.
                transformationMethod = HideReturnsTransformationMethod.getInstance();
                editText.setTransformationMethod(transformationMethod);
            } else {
                return;
            }
        } else if (editText != null) {
            // Unchecked masks the text with the platform's password transformation.
            transformationMethod = PasswordTransformationMethod.getInstance();
            editText.setTransformationMethod(transformationMethod);
        }
    }
}
