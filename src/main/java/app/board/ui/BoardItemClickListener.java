/*
 * Takes a ClickItemInfo from the board list's click stream and posts a message that opens that
 * item's detail, tagged with this fragment's tab position.
 */
package app.board.ui;

import com.elnomex.apps.data.model.AppEvents;
import com.elnomex.core.data.model.ClickItemInfo;

import event.EventBus;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * A tapped board row asks the main screen to open that board.
 */
public final class BoardItemClickListener implements Consumer<Object> {
    public final BoardListFragment fragment;

    public BoardItemClickListener(BoardListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object content) {
        // Any other object fails this cast with a ClassCastException.
        ClickItemInfo<?> info = (ClickItemInfo<?>) content;
        EventBus.post(new AppEvents.OpenBoardDetailMessage<>(info.getItem(), fragment.param.getTabPosition()));
    }
}
