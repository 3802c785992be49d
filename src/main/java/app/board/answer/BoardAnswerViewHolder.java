/*
 * Binds one answer into a row: author name, department, contents, time, file thumbnails and an
 * edit icon. bind keeps the item and a ClickItemInfo holding its position. postItemClick publishes
 * that info to the view model's itemClick, so it relies on bind having run first. Tapping a
 * thumbnail opens that file's link through OpenFileRunnable. Tapping the edit icon goes to
 * EditClickListener.
 */
package app.board.answer;

import android.view.View;

import com.elnomex.apps.data.model.BoardAnswerItem;
import com.elnomex.apps.data.model.FileInfo;
import com.elnomex.core.data.model.ClickItemInfo;
import com.elnomex.notification.R;

import app.databinding.AnswerItemBaseBinding;

import kotlin.collections.CollectionsKt;
import prefs.AppPrefs;
import app.base.BaseViewHolder;
import kotlin.text.StringsKt;
import app.util.DrawableResolver;
import viewmodel.BaseViewModel;
import viewmodel.ItemClickEvent;

import org.jetbrains.annotations.NotNull;

public final class BoardAnswerViewHolder extends BaseViewHolder {

    @NotNull
    public AnswerItemBaseBinding binding;

    @NotNull
    public final BaseViewModel viewModel;

    public BoardAnswerItem item;

    public ClickItemInfo<BoardAnswerItem> itemInfo;

    @NotNull
    public final String logTag;

    @Override
    public boolean isSelectable() {
        // Rows never take part in selection; taps are reported only through postItemClick.
        return false;
    }

    @Override
    public void postItemClick() {
        viewModel.itemClick.setValue(new ItemClickEvent<>(this.itemInfo));
    }

    @Override
    public void bind(Object item, int position) {
        BoardAnswerItem answerItem = (BoardAnswerItem) item;
        // A null item is replaced with an empty BoardAnswerItem, so the text setters below get its
        // default values instead of failing.
        if (answerItem == null) {
            answerItem = new BoardAnswerItem();
        }
        this.item = answerItem;
        this.itemInfo = new ClickItemInfo<>(position, answerItem);
        // Alternate row background colors
        int resId = position % 2 == 0 ? R.color.white : R.color.very_light_pink_two;
        // For example, position 0 gets white, position 1 very_light_pink_two and position 2 white
        // again. Removing a row therefore changes the colors of the rows after it.
        this.binding.getRoot().setBackgroundColor(DrawableResolver.getColor2(resId));

        this.binding.personItem.nameText.setText(this.item.getCreateUserNm());
        this.binding.personItem.deptText.setText(this.item.getCreateUserOrgNm());
        this.binding.contentsText.setText(this.item.getContents());
        this.binding.timeText.setText(this.item.getCreateDate());

        // The holder is reused for other rows, so images from the previous item must be removed
        // before the new ones are added.
        binding.thumbnails.clearThumbnails();

        Iterable fileList = this.item.getFileList();
        if(fileList != null) {

            int index = 0;

            for (Object element : fileList) {
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }

                FileInfo fileInfo = (FileInfo) element;
                String link = fileInfo.getLink();
                // A file with no link still gets a thumbnail, bound to an empty string.
                if(link == null)
                    link = "";
                this.binding.thumbnails.addImage(link, new OpenFileRunnable(this, fileInfo));

                index = nextIndex;
            }
        }

        String userId = this.item.getCreateUserId();

        // Only the author of the answer gets the edit button
        if (StringsKt.equals(AppPrefs.getUserId(), userId, true)) {
            this.binding.editIcon.setVisibility(View.VISIBLE);
            this.binding.editIcon.setOnClickListener(new EditClickListener(this));
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so the layout matches between the
            // author's rows and everyone else's.
            this.binding.editIcon.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onAttached() {
        super.onAttached();
    }

    @Override
    public void onDetached() {
        super.onDetached();
    }

    @Override
    public void onRecycled() {
    }

    @Override
    @NotNull
    public String getLogTag(){
        return logTag;
    }

    public BoardAnswerViewHolder(@NotNull AnswerItemBaseBinding binding, @NotNull BaseViewModel viewModel) {
        super(binding.getRoot());

        this.binding = binding;
        this.viewModel = viewModel;

        logTag = new StringBuilder().append("Corvana_").append(BoardAnswerViewHolder.class.getSimpleName()).toString();
    }
}
