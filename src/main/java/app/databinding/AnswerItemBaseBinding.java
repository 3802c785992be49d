/*
 * Holds the views of an answer row as public final fields, so a subclass hands them over once, in
 * its constructor, right after ViewDataBinding has set itself up. personItem is itself a binding
 * for an included layout, so code that reaches the author's views goes through that binding and
 * not through this class.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.elnomex.apps.ui.widget.AnswerThumbnailsView;

/**
 * Abstract base for an answer item: edit icon, included person binding, thumbnails and the time and
 * contents texts.
 */
public abstract class AnswerItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView editIcon;
    /**
     * This is an included binding, not a view; its root and fields belong to the inner layout.
     */
    @NonNull
    public final PersonItemBaseBinding personItem;
    @NonNull
    public final LinearLayout thumbnailsContainer;
    @NonNull
    public final AnswerThumbnailsView thumbnails;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView contentsText;

    public AnswerItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView editIcon, PersonItemBaseBinding personItem
        , LinearLayout thumbnailsContainer
        , AnswerThumbnailsView thumbnails
        , TextView timeText, TextView contentsText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editIcon = editIcon;
        this.personItem = personItem;
        this.thumbnailsContainer = thumbnailsContainer;
        this.thumbnails = thumbnails;
        this.timeText = timeText;
        this.contentsText = contentsText;
    }

    public static final int DEFAULT_INDEX = 0;

}
