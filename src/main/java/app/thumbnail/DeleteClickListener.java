/*
 * Removes one attached image row when its delete control is clicked. The row leaves the layout,
 * its URI leaves the editor's list and the attached count drops by one, then any registered
 * listener is told of the change.
 */
package app.thumbnail;

import android.view.View;
import android.widget.LinearLayout;

public final class DeleteClickListener implements View.OnClickListener {

    public final ThumbnailEditor editor;
    public final LinearLayout parent;
    public final View itemView;
    public final String imageUri;

    public DeleteClickListener(ThumbnailEditor editor, LinearLayout parent, View itemView, String imageUri) {
        this.editor = editor;
        this.parent = parent;
        this.itemView = itemView;
        this.imageUri = imageUri;
    }

    @Override
    public final void onClick(View view) {
        editor.getLogTag();
        parent.removeView(itemView);
        editor.imageUris.remove(imageUri);
        editor.attachedCount--;
        ThumbnailEditor.OnAttachmentChangeListener listener = editor.attachmentListener;
        if (listener != null) {
            // The listener gets the editor's own list object as it stands after the removal.
            listener.onAttachmentChanged(editor.imageUris);
        }
    }
}
