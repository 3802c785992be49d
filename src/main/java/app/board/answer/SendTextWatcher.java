/*
 * Text watcher that asks the fragment to recompute the send control's enabled state as the editor
 * text is edited.
 */
package app.board.answer;

import android.text.Editable;
import android.text.TextWatcher;

import org.jetbrains.annotations.Nullable;

public final class SendTextWatcher implements TextWatcher {
    public final BoardDetailFragment fragment;

    public SendTextWatcher(BoardDetailFragment boardDetailFragment) {
        this.fragment = boardDetailFragment;
    }

    /**
     * Only onTextChanged acts; the before and after callbacks stay empty, so the recompute runs
     * once per edit.
     */
    @Override
    public void afterTextChanged(@Nullable Editable editable) {
    }

    @Override
    public void beforeTextChanged(@Nullable CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(@Nullable CharSequence charSequence, int start, int before, int count) {
        this.fragment.updateSendEnabled();
    }
}
