/*
 * One class plays two roles: as a pull-to-refresh listener it reloads the fragment's list, and as
 * a bus consumer it acts by the event's type. Tab 0 is treated as the new tab: marking all rows
 * read and posting count updates happen only there. Refresh, update and exchange events lead to
 * requestBoardList, and a tab-selected event turns the fragment's page.
 */
package app.board.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elnomex.apps.data.model.AppEvents;
import com.elnomex.apps.data.model.BoardItem;
import com.elnomex.apps.data.model.BoardReadReq;

import java.util.ArrayList;
import java.util.List;

import event.EventBus;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Kind 0: pull-to-refresh reloads the list. Kind 1: the list's bus events (refresh, read marks,
 * last seen, the selected tab).
 */
public final class BoardListEventHandler implements SwipeRefreshLayout.OnRefreshListener, Consumer<Object> {
    public final BoardListFragment fragment;
    public final int kind;

    public BoardListEventHandler(BoardListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onRefresh() {
        fragment.requestBoardList();
    }

    @Override
    public void accept(Object event) {
        // Read once per event; every branch below compares against this fragment's own tab.
        int tab = fragment.param.getTabPosition();
        if (event instanceof AppEvents.RefreshBoardListMessage) {
            AppEvents.RefreshBoardListMessage message = (AppEvents.RefreshBoardListMessage) event;
            // On tab 0 the message's new flag decides, and on any other tab its read flag does.
            if (tab == 0 ? message.getNew() : message.getRead()) {
                fragment.requestBoardList();
            }
        } else if (event instanceof AppEvents.SetReadAllNewMessage) {
            // Only the new tab holds unread boards to mark.
            if (tab == 0 && fragment.adapter.getItemCount() > 0) {
                // Sends the uuid of every row in the adapter in a single read request.
                List<String> uuids = new ArrayList<>();
                for (BoardItem item : fragment.adapter.items) {
                    uuids.add(item.getUuid());
                }
                BoardReadReq request = new BoardReadReq();
                request.setUuidList(uuids);
                fragment.viewModel.getRepositoryRead().send(request);
            }
        } else if (event instanceof AppEvents.SetReadSingleNewMessage) {
            BoardItem item = ((AppEvents.SetReadSingleNewMessage) event).getData();
            // A null item passes a null uuid, and an index below 0 means this list does not hold
            // the row.
            int index = fragment.adapter.findIndexByUuid(item != null ? item.getUuid() : null);
            // A row already marked "Y" is skipped, so marking it again does not post a second
            // count update.
            if (index >= 0 && !"Y".equals(fragment.adapter.items.get(index).getReadYn())) {
                fragment.adapter.markAsRead(index);
                if (tab == 0) {
                    EventBus.post(new AppEvents.UpdateBoardCountMessage(0, false, -1));
                }
            }
        } else if (event instanceof AppEvents.SetLastSeenBoardItemMessage) {
            AppEvents.SetLastSeenBoardItemMessage<?> message = (AppEvents.SetLastSeenBoardItemMessage<?>) event;
            // Only the handler whose tab matches the message's position marks the row.
            if (message.getPosition() == tab && message.getData() instanceof BoardItem) {
                fragment.adapter.markLastSeenByUuid(fragment.adapter.findIndexByUuid(((BoardItem) message.getData()).getUuid()));
            }
        } else if (event instanceof AppEvents.OnTabSelectedMessage) {
            fragment.setPage(((AppEvents.OnTabSelectedMessage) event).getPosition());
        } else if (event instanceof AppEvents.UpdateBoardItemMessage || event instanceof AppEvents.ExchangeBoardItemMessage) {
            fragment.requestBoardList();
        }
    }
}
