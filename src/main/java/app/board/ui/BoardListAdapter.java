package app.board.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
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
        this.logTag = androidx.navigation.a_2.a(BoardListAdapter.class, android.support.v4.media.e_2.a("Acme_"));
    }

    @Override
    @NotNull
    public String getLogTag() {
        return this.logTag;
    }

    @Override
    public int getViewType(int i) {
        // Every row uses one view type, so the position is ignored.
        return 0;
    }

    @Override
    @NotNull
    public BaseViewHolder<BoardItem> createItemViewHolder(@NotNull ViewGroup viewGroup, int i) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // The row is inflated without being attached to the parent, because the list attaches it
        // itself.
        AbstractChatListItemBinding abstractChatListItemBinding = DataBindingUtil.inflate(from, R.layout.listitem_board_main, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(abstractChatListItemBinding, "inflate(LayoutInflater.f….context), parent, false)");
        return new BoardItemViewHolder(abstractChatListItemBinding, this.viewModel);
    }

    /** Returns the index of the last item flagged as last seen, or -1. */
    public final int findLastSeenIndex() {
        int index = 0;
        // The loop does not stop at the first match, so a later flagged item replaces an earlier
        // one and the last match wins.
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
    public final int findIndexByUuid(@Nullable String str) {
        int index = 0;
        int result = -1;
        // The same rule applies here: a later match overwrites an earlier one, and -1 means no
        // item matched.
        for (BoardItem item : this.items) {
            int next = index + 1;
            // index overflow guard
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // The true argument makes the comparison ignore case.
            if (StringsKt.equals(item.getUuid(), str, true)) {
                result = index;
            }
            index = next;
        }
        return result;
    }

    public final void markAsRead(int i) {
        Integer num;
        Integer newAnswerCount;
        // The position may yield no item, so every access below checks for null separately.
        BoardItem boardItem = getItem(i);
        if (boardItem != null) {
            boardItem.setReadYn("Y");
        }
        BoardItem boardItem2 = getItem(i);
        if (boardItem2 == null || (num = boardItem2.getAnswerCount()) == null) {
            num = 0;
        }
        int intValue = num.intValue();
        BoardItem boardItem3 = getItem(i);
        int intValue2 = (boardItem3 == null || (newAnswerCount = boardItem3.getNewAnswerCount()) == null) ? 0 : newAnswerCount.intValue();
        BoardItem boardItem4 = getItem(i);
        if (boardItem4 != null) {
            boardItem4.setAnswerCount(Integer.valueOf(intValue));
        }
        BoardItem boardItem5 = getItem(i);
        if (boardItem5 != null) {
            // Clearing the new-answer count means the row no longer reports unseen answers once it
            // has been read.
            boardItem5.setNewAnswerCount(0);
        }
        // Only this row is redrawn, because no other item was touched.
        notifyItemChanged(i);
    }

    /** Flags every item whose uuid equals the uuid of the item at the given position as last seen. */
    public final void markLastSeenByUuid(int i) {
        BoardItem boardItem = getItem(i);
        String uuid = boardItem != null ? boardItem.getUuid() : null;
        if (uuid == null) {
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
            // Every item is rewritten, not just the matches, so a previously flagged item is
            // cleared when its uuid differs. The false argument makes this comparison
            // case-sensitive.
            boardItem2.setLastSeen(StringsKt.equals(boardItem2.getUuid(), uuid, false));
            index = next;
        }
        // The whole list is refreshed because any row's flag may have changed.
        notifyDataSetChanged();
    }
}
