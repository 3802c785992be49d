package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a board list row: an included person, an included chat icon with its dot, and the texts.
 */
public abstract class AbstractChatListItemBinding extends ViewDataBinding {
    /**
     * Read by the list adapter before inflating; its value is not used.
     */
    public static int initToken;
    /**
     * personItem and chatIcon are included bindings; rows reach the views inside them through
     * these fields.
     */
    @NonNull
    public final PersonItemBaseBinding personItem;
    @NonNull
    public final IconDotBaseBinding chatIcon;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvType;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvDatetime;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final TextView tvCommentsCount;

    /**
     * Arguments are stored in the order given. A subclass that swaps two TextViews shows the texts
     * in the wrong places.
     */
    public AbstractChatListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            PersonItemBaseBinding personItem, IconDotBaseBinding chatIcon, ImageView ivIcon,
            TextView tvType, TextView tvTitle, TextView tvDatetime, TextView tvMessage,
            TextView tvCommentsCount) {
        // _localFieldCount sizes the base binding's table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.personItem = personItem;
        this.chatIcon = chatIcon;
        this.ivIcon = ivIcon;
        this.tvType = tvType;
        this.tvTitle = tvTitle;
        this.tvDatetime = tvDatetime;
        this.tvMessage = tvMessage;
        this.tvCommentsCount = tvCommentsCount;
    }
}
