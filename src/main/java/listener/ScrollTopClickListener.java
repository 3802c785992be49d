package listener;

import android.view.View;

import app.board.ui.BoardListFragment;

/**
 * Scrolls the board list back to its first row.
 */
public final class ScrollTopClickListener implements View.OnClickListener {
    public final BoardListFragment fragment;

    public ScrollTopClickListener(BoardListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Jumps without animation; binding must be set, so only while the fragment's view exists.
        fragment.binding.listInclude.recyclerview.scrollToPosition(0);
    }
}
