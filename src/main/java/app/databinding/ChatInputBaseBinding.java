/*
 * Holds the answer editor's views for a subclass binding: the editing bar, the text field, the
 * thumbnails and three buttons. The text field is stored under three names and the thumbnails
 * under three names, each group being the same object, so code may use any of these names.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.elnomex.apps.ui.widget.EditorThumbnailsView;

/**
 * Base for the answer editor. The edit text and the thumbnails each go by three names, all the same
 * view.
 */
public abstract class ChatInputBaseBinding extends ViewDataBinding {
    @NonNull
    public final View layoutEditing;
    @NonNull
    public final EditText editText;
    @NonNull
    public final EditText contentsEdit;
    @NonNull
    public final EditText editContents;
    @NonNull
    public final EditorThumbnailsView thumbnailsView;
    @NonNull
    public final EditorThumbnailsView thumbnailEditor;
    @NonNull
    public final EditorThumbnailsView thumbnails;
    @NonNull
    public final View fileButton;
    @NonNull
    public final View submitButton;
    @NonNull
    public final View cancelButton;

    /**
     * Takes six views in this order: editing bar, text, thumbnails, attach, send, cancel.
     */
    public ChatInputBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View layoutEditing, EditText editText, EditorThumbnailsView thumbnailsView,
            View fileButton, View submitButton, View cancelButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutEditing = layoutEditing;
        // The three text fields point to one EditText, so a change made through one name shows
        // through all of them.
        this.editText = editText;
        this.contentsEdit = editText;
        this.editContents = editText;
        // The same goes for these three: one EditorThumbnailsView under three names.
        this.thumbnailsView = thumbnailsView;
        this.thumbnailEditor = thumbnailsView;
        this.thumbnails = thumbnailsView;
        this.fileButton = fileButton;
        this.submitButton = submitButton;
        this.cancelButton = cancelButton;
    }
}
