/*
 * Adapts a board item's answers into list rows, using a single view type. Each row is a
 * BoardAnswerViewHolder inflated from listitem_board_answer and sharing this adapter's view model.
 * indexOfUuid lets EventSubscriber find the row to remove when an answer is deleted. submitList
 * clears the shown rows first when the view model reports loading.
 */
package app.board.answer;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.elnomex.apps.data.model.BoardAnswerItem;
import com.elnomex.apps.ui.board.detail.BoardDetailViewModel;

import androidx.databinding.DataBindingUtil;

import app.databinding.AnswerItemBaseBinding;
import com.elnomex.notification.R;

import kotlin.collections.CollectionsKt;
import app.base.BaseListAdapter;
import app.base.BaseViewHolder;
import kotlin.text.StringsKt;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BoardAnswerAdapter extends BaseListAdapter<BoardAnswerItem> {
    @NotNull
    public final BoardDetailViewModel viewModel;

    @NotNull
    public final LifecycleOwner lifecycleOwner;

    @NotNull
    public final String logTag;

    @Override
    @NotNull
    public String getLogTag(){
        return logTag;
    }

    public BoardAnswerAdapter(@NotNull BoardDetailViewModel viewModel, @NotNull LifecycleOwner lifecycleOwner) {
        super();

        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;

        // Produces "Corvana_BoardAnswerAdapter".
        logTag = new StringBuilder().append("Corvana_").append(BoardAnswerAdapter.class.getSimpleName()).toString();
    }

    @Override
    @NotNull
    public BaseViewHolder<BoardAnswerItem> createItemViewHolder(@NotNull ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView adds the row view itself.
        AnswerItemBaseBinding baseBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.listitem_board_answer, parent, false);

        return new BoardAnswerViewHolder(baseBinding, viewModel);
    }

    @Override
    public int getViewType(int position) {
        return 0;
    }

    // Returns the last position whose uuid matches (ignoring case), or -1.
    public final int indexOfUuid(@Nullable String uuid) {
        int foundIndex = -1;

        int index = 0;

        for (BoardAnswerItem element : this.items) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            // Case is ignored, and there is no early exit, so the last match wins: uuids [A, b, a]
            // searched with "A" give 2.
            if (StringsKt.equals(element.getUuid(), uuid, true)) {
                foundIndex = index;
            }

            index = nextIndex;
        }

        return foundIndex;

    }

    public final void submitList(@NotNull List<BoardAnswerItem> items) {
        viewModel.getLoadState();

        // While loading, the old rows are cleared and reported before the new list is set, and the
        // list scrolls to the top if it is attached.
        if(viewModel.isLoading()) {
            this.items.clear();
            notifyDataSetChanged();

            if(recyclerView != null)
                recyclerView.scrollToPosition(0);
        }

        setItems(items);
    }
}
