/*
 * Fills one board row from a BoardItem and keeps that item and its position for the tap that may
 * come later. The click listener set up in BaseViewHolder calls postItemClick, which puts a
 * ClickItemInfo into the view model's itemClick value. Every view is set on each bind, so a
 * recycled row shows nothing left over from its earlier item.
 */
package app.board.ui;

import android.view.View;

import androidx.annotation.NonNull;

import com.elnomex.apps.data.model.BoardItem;
import com.elnomex.apps.ui.board.list.BoardListViewModel;
import com.elnomex.core.data.model.ClickItemInfo;
import com.elnomex.notification.R;

import app.base.BaseViewHolder;
import app.databinding.AbstractChatListItemBinding;
import viewmodel.ItemClickEvent;

/**
 * A board row: writer, type, subject, message, date and answer count; the icon marks an unread
 * board, the chat dot new answers, and the last board seen is shown selected.
 */
public final class BoardItemViewHolder extends BaseViewHolder<BoardItem> {
    public final AbstractChatListItemBinding binding;
    public final BoardListViewModel viewModel;
    public BoardItem item;
    public int position;

    public BoardItemViewHolder(@NonNull AbstractChatListItemBinding binding, @NonNull BoardListViewModel viewModel) {
        super(binding.getRoot());
        this.binding = binding;
        this.viewModel = viewModel;
    }

    @Override
    public void bind(BoardItem item, int position) {
        // Kept because postItemClick runs later, on a tap, and must report what the last bind
        // showed.
        this.item = item;
        this.position = position;
        binding.personItem.nameText.setText(item.getCreateUserNm());
        binding.personItem.deptText.setText(item.getCreateUserOrgNm());
        binding.tvType.setText(item.getMessageTypeNm());
        binding.tvTitle.setText(item.getSubject());
        binding.tvMessage.setText(item.getContents());
        binding.tvDatetime.setText(item.getCreateDate());
        // A null answer count shows as 0.
        binding.tvCommentsCount.setText(String.valueOf(item.getAnswerCount() != null ? item.getAnswerCount() : 0));
        // INVISIBLE keeps the icon's space, so the row layout stays the same whether the board is
        // read or not.
        binding.ivIcon.setVisibility(item.isRead() ? View.INVISIBLE : View.VISIBLE);
        binding.chatIcon.container.findViewById(R.id.iv_icon_dot).setVisibility(item.getHasNewReply() ? View.VISIBLE : View.INVISIBLE);
        // Set on each bind as either true or false, so a reused row loses an earlier item's
        // highlight.
        itemView.setSelected(item.isLastSeen());
    }

    @Override
    public void postItemClick() {
        // Reports the position and item from the most recent bind.
        viewModel.itemClick.setValue(new ItemClickEvent<>(new ClickItemInfo<>(position, item)));
    }

    @NonNull
    @Override
    public String getLogTag() {
        return "Acme_BoardItemViewHolder";
    }
}
