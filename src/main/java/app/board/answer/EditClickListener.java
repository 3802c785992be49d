package app.board.answer;

import android.view.View;

import java.util.function.BiConsumer;

import app.dialog.SelectorEditDialog;

/**
 * The edit icon of one's own answer: offers edit or delete, handled by ActionResultHandler.
 */
public final class EditClickListener implements View.OnClickListener {
    public final BoardAnswerViewHolder holder;

    public EditClickListener(BoardAnswerViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // A new dialog is made on each tap; its result goes to a handler holding this row and the
        // tapped view.
        SelectorEditDialog dialog = new SelectorEditDialog(view.getContext());
        dialog.resultCallback = (BiConsumer) new ActionResultHandler(holder, view);
        dialog.show();
    }
}
