package app.thumbnail;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Removes one attached thumbnail by dropping its view and URI and lowering the attached count.
 */
public final class DeleteClickListener implements View.OnClickListener {

    public final ThumbnailEditor editor;
    public final LinearLayout parent;
    public final View itemView;
    public final String imageUri;

    public DeleteClickListener(ThumbnailEditor thumbnailEditor, LinearLayout linearLayout, View view, String str) {
        this.editor = thumbnailEditor;
        this.parent = linearLayout;
        this.itemView = view;
        this.imageUri = str;
    }

    @Override
    public final void onClick(View view) {
        ThumbnailEditor thumbnailEditor = this.editor;
        LinearLayout linearLayout = this.parent;
        View itemView = this.itemView;
        String imageUri = this.imageUri;
        thumbnailEditor.getLogTag();
        linearLayout.removeView(itemView);
        thumbnailEditor.imageUris.remove(imageUri);
        thumbnailEditor.attachedCount--;
        ThumbnailEditor.OnAttachmentChangeListener listener = thumbnailEditor.attachmentListener;
        if (listener != null) {
            // The listener receives the editor's own list, after the URI has been removed.
            listener.onAttachmentChanged(thumbnailEditor.imageUris);
        }
    }
}
