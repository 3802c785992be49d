/*
 * When run, hides the soft keyboard for the window that holds the given EditText, passing 0 as the
 * flags.
 */
package app.board.answer;

import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class HideKeyboardRunnable implements Runnable {
    public final InputMethodManager imm;
    public final EditText editText;

    public HideKeyboardRunnable(InputMethodManager imm, EditText editText) {
        this.imm = imm;
        this.editText = editText;
    }

    @Override
    public final void run() {
        this.imm.hideSoftInputFromWindow(this.editText.getWindowToken(), 0);
    }
}
