/*
 * Binds a list of BoardItem rows to one data-binding layout and keeps each item's read and
 * last-seen flags in step with the screen. Each row holder gets the shared view model. The mark
 * methods change items in place and then notify the list: markAsRead redraws one row, and
 * markLastSeenByUuid redraws the whole list. The lookup methods scan from start to end and return
 * the last match, so they agree with the flags the mark methods set.
 */
package app.board.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;

import com.elnomex.apps.data.model.BoardItem;
import com.elnomex.apps.ui.board.list.BoardListViewModel;
import com.elnomex.notification.R;

import app.base.BaseListAdapter;
import app.base.BaseViewHolder;
import app.databinding.AbstractChatListItemBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BoardListAdapter extends BaseListAdapter<BoardItem> {
    @NotNull
    public final LifecycleOwner lifecycleOwner;
    @NotNull
    public final String logTag;
    @NotNull
    public final BoardListViewModel viewModel;

    public BoardListAdapter(@NotNull BoardListViewModel boardListViewModel, @NotNull LifecycleOwner lifecycleOwner) {
        this.viewModel = boardListViewModel;
        this.lifecycleOwner = lifecycleOwner;
        // The tag is built from the adapter class and a builder seeded with a fixed prefix, and
        // getLogTag returns it.
        this.logTag = androidx.navigation.SimpleNames.appendTo(BoardListAdapter.class, android.support.v4.media.StringBuilders.create("Acme_"));
    }

    @Override
    @NotNull
    public String getLogTag() {
        return this.logTag;
    }

    @Override
    public int getViewType(int position) {
        // Every row reports view type 0, so createItemViewHolder ignores viewType and always
        // inflates the same layout.
        return 0;
    }

    @Override
    @NotNull
    public BaseViewHolder<BoardItem> createItemViewHolder(@NotNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the list attaches the row view itself; the parent is
        // passed only for layout parameters.
        AbstractChatListItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.listitem_board_main, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
        return new BoardItemViewHolder(binding, this.viewModel);
    }

    /** Returns the index of the last item flagged as last seen, or -1. */
    public final int findLastSeenIndex() {
        int index = 0;
        int result = -1;
        for (BoardItem item : this.items) {
            int next = index + 1;
            // index overflow guard
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            if (item.isLastSeen()) {
                result = index;
            }
            index = next;
        }
        return result;
    }

    /** Returns the index of the last item whose uuid matches (ignoring case), or -1. */
    public final int findIndexByUuid(@Nullable String uuid) {
        int index = 0;
        int result = -1;
        for (BoardItem item : this.items) {
            int next = index + 1;
            // index overflow guard
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // The third argument makes the match case-insensitive; a null uuid matches only items
            // whose uuid is also null.
            if (StringsKt.equals(item.getUuid(), uuid, true)) {
                result = index;
            }
            index = next;
        }
        return result;
    }

    public final void markAsRead(int position) {
        Integer answerCount;
        Integer newAnswerCount;
        // Each step fetches the item again and skips it when getItem returns null, so an invalid
        // position still reaches notifyItemChanged.
        BoardItem boardItem = getItem(position);
        if (boardItem != null) {
            boardItem.setReadYn("Y");
        }
        BoardItem boardItem2 = getItem(position);
        if (boardItem2 == null || (answerCount = boardItem2.getAnswerCount()) == null) {
            // A missing answer count is written back as 0.
            answerCount = 0;
        }
        int count = answerCount.intValue();
        BoardItem boardItem3 = getItem(position);
        int newCount = (boardItem3 == null || (newAnswerCount = boardItem3.getNewAnswerCount()) == null) ? 0 : newAnswerCount.intValue();
        BoardItem boardItem4 = getItem(position);
        if (boardItem4 != null) {
            boardItem4.setAnswerCount(Integer.valueOf(count));
        }
        BoardItem boardItem5 = getItem(position);
        if (boardItem5 != null) {
            // Clearing the new-answer count and setting readYn to Y together mark the row as read
            // before it is redrawn.
            boardItem5.setNewAnswerCount(0);
        }
        notifyItemChanged(position);
    }

    /** Flags every item whose uuid equals the uuid of the item at the given position as last seen. */
    public final void markLastSeenByUuid(int position) {
        BoardItem boardItem = getItem(position);
        String uuid = boardItem != null ? boardItem.getUuid() : null;
        if (uuid == null) {
            // A null uuid becomes the empty string, so only items whose uuid is empty get flagged,
            // and items with a null uuid never match.
            uuid = "";
        }
        Iterator iterator = this.items.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object item = iterator.next();
            int next = index + 1;
            // index overflow guard
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            BoardItem boardItem2 = (BoardItem) item;
            // Unlike findIndexByUuid, this comparison is case-sensitive, and each non-matching
            // item is cleared. For uuids a, b, a and position 0, indices 0 and 2 are flagged and
            // findLastSeenIndex then returns 2.
            boardItem2.setLastSeen(StringsKt.equals(boardItem2.getUuid(), uuid, false));
            index = next;
        }
        // The whole list is refreshed because a flag may change at any index.
        notifyDataSetChanged();
    }
}
