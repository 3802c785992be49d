/*
 * Bridges attachment changes from the thumbnail editor to the fragment, so the send control's
 * enabled state is recomputed whenever the image list changes; the URI list itself is not read.
 */
package app.board.answer;

import java.util.List;

import app.thumbnail.ThumbnailEditor;
import org.jetbrains.annotations.NotNull;

public final class AttachmentChangeListener implements ThumbnailEditor.OnAttachmentChangeListener {
    public final BoardDetailFragment fragment;

    public AttachmentChangeListener(BoardDetailFragment boardDetailFragment) {
        this.fragment = boardDetailFragment;
    }

    @Override
    public void onAttachmentChanged(@NotNull List<String> imageUris) {
        this.fragment.updateSendEnabled();
    }
}
