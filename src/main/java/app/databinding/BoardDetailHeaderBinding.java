/*
 * Holds the views of the board detail header for a subclass binding: the included person binding
 * and six views, each set once in the constructor. The comments count view comes in as the
 * tvCommentsCount parameter but is stored as countText.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the board detail header: an included person, the type icon and the texts. The comments
 * count is kept as countText.
 */
public abstract class BoardDetailHeaderBinding extends ViewDataBinding {
    @NonNull
    public final PersonItemBaseBinding personItem;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView tvDatetime;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvType;

    /**
     * Parameters come in a fixed order that differs from the field order: person, icon, count,
     * date, message, title, type; subclasses must pass them this way.
     */
    public BoardDetailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            PersonItemBaseBinding personItem, ImageView ivIcon, TextView tvCommentsCount,
            TextView tvDatetime, TextView tvMessage, TextView tvTitle, TextView tvType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.personItem = personItem;
        this.ivIcon = ivIcon;
        this.countText = tvCommentsCount;
        this.tvDatetime = tvDatetime;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
        this.tvType = tvType;
    }
}
