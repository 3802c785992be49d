package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.elnomex.notification.R;

/**
 * Binding for a board list row: the included author, the texts, and a bottom row with the type
 * icon, the date, the included chat icon and the answer count.
 */
public class ChatListItemBinding extends AbstractChatListItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the root, 1 the bottom row, 2 the person, 3 the chat icon, 4 to 9 the
        // views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The person include is a child of the root and fills slot 2.
        sIncludes.setIncludes(0,
            new String[] {"inc_person"},
            new int[] {2},
            new int[] {R.layout.inc_person});
        // The chat icon include sits inside the bottom row in slot 1, so it is registered under
        // that parent, not the root.
        sIncludes.setIncludes(1,
            new String[] {"inc_img_chat"},
            new int[] {3},
            new int[] {R.layout.inc_img_chat});
        // Ids map to slots 4 to 9, which must match the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 4);
        sViewsWithIds.put(R.id.tv_type, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tv_datetime, 7);
        sViewsWithIds.put(R.id.tv_message, 8);
        sViewsWithIds.put(R.id.tv_comments_count, 9);
    }

    public ChatListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 must equal the IncludedLayouts size.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    // takes the views found by mapBindings
    private ChatListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: the person include is field 0 and the chat icon include is field 1,
        // as onFieldChange expects.
        super(bindingComponent, root, 2
            , (PersonItemBaseBinding) bindings[2], (IconDotBaseBinding) bindings[3]
            , (ImageView) bindings[4], (TextView) bindings[5], (TextView) bindings[6]
            , (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9]);
        // Both includes are registered so invalidation, lifecycle and execution reach them.
        setContainedBinding(this.personItem);
        setContainedBinding(this.chatIcon);
        ((LinearLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means a full invalidate; 0x1 and 0x2 are set only by changes in the
                // person and chat icon includes.
                mDirtyFlags = 0x4L;
        }
        // Both includes are invalidated too, so their own views refresh with the row.
        personItem.invalidateAll();
        chatIcon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Either include having pending work makes this row pending.
        if (personItem.hasPendingBindings()) {
            return true;
        }
        if (chatIcon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 stands for any property of an included binding; field n marks bit 1 << n.
        if ((localFieldId == 0 || localFieldId == 1) && fieldId == 0) {
            synchronized(this) {
                    // For example, a change in the chat icon include, field 1, sets 1 << 1, which
                    // is 0x2.
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        personItem.setLifecycleOwner(lifecycleOwner);
        chatIcon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the includes run, so a change raised during their execution
            // keeps its bit and schedules another pass.
            mDirtyFlags = 0;
        }
        // Nothing of its own is bound; only the two includes execute.
        executeBindingsOn(personItem);
        executeBindingsOn(chatIcon);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): personItem
        flag 1 (0x2L): chatIcon
        flag 2 (0x4L): null
    flag mapping end*/
}
