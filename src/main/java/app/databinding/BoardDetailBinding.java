/*
 * Binds a layout that embeds five other layouts. It maps the inflated tree into a 13-slot array
 * and hands the pieces to BoardDetailBaseBinding. No variables or expressions are bound at this
 * level, so all real work happens in the included bindings. Here an include change only marks a
 * bit and schedules a rebind. invalidateAll resets the flags and invalidates every include, and
 * executeBindings clears the flags and runs each include's own bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elnomex.notification.R;

/**
 * Binds the board detail screen with five included layouts. Each include has its own dirty bit,
 * and there is one extra bit for a full invalidate.
 */
public class BoardDetailBinding extends BoardDetailBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        // The capacity 13 matches the slot count passed to mapBindings. Each setIncludes call
        // gives the slot of the parent view, then the include's tag, the slot its binding lands in
        // and its layout. For example, the title include sits under slot 0, the root, and lands in
        // slot 5.
        INCLUDES = new ViewDataBinding.IncludedLayouts(13);
        INCLUDES.setIncludes(0, new String[]{"inc_title"}, new int[]{5}, new int[]{R.layout.inc_title});
        INCLUDES.setIncludes(1, new String[]{"inc_emptyview_detail"}, new int[]{9}, new int[]{R.layout.inc_emptyview_detail});
        INCLUDES.setIncludes(2, new String[]{"inc_board_detail_header"}, new int[]{6}, new int[]{R.layout.inc_board_detail_header});
        INCLUDES.setIncludes(3, new String[]{"inc_list"}, new int[]{7}, new int[]{R.layout.inc_list});
        INCLUDES.setIncludes(4, new String[]{"inc_board_detail_editor"}, new int[]{8}, new int[]{R.layout.inc_board_detail_editor});
        // Views that have ids but no binding tags take the slots after the includes, 10 to 12, in
        // the same array.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.layout_content, 10);
        VIEW_IDS.put(R.id.appbar, 11);
        VIEW_IDS.put(R.id.fab_top, 12);
    }

    /**
     * Bit values are 1 header, 2 editor, 4 list, 8 title, 16 empty view and 32 full invalidate.
     * The constructor's -1 is replaced by invalidateAll before any use.
     */
    public long dirtyFlags;

    public BoardDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, INCLUDES, VIEW_IDS));
    }

    private BoardDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is one observed local field per include, matching localFieldId 0 to 4 in
        // onFieldChange. Slots 5 to 9 are the includes, 10 to 12 the id-only views, and 0 and 4
        // the two LinearLayouts that are kept.
        super(bindingComponent, root, 5,
              (AppBarLayout) bindings[11],
              (FloatingActionButton) bindings[12],
              (ChatInputBaseBinding) bindings[8],
              (IconEmptyBaseBinding) bindings[9],
              (BoardDetailHeaderBinding) bindings[6],
              (ListContentBaseBinding) bindings[7],
              (TitleBinding) bindings[5],
              (FrameLayout) bindings[10],
              (LinearLayout) bindings[4],
              (LinearLayout) bindings[0]);
        this.dirtyFlags = -1L;
        // Registering each include as contained sends any rebind it requests through this binding.
        setContainedBinding(this.titleInclude);
        setContainedBinding(this.boardHeaderInclude);
        setContainedBinding(this.listInclude);
        setContainedBinding(this.editorInclude);
        setContainedBinding(this.emptyViewInclude);
        // Slots 0 to 4 were located by their binding tags, so those tags are cleared once mapping
        // is done.
        this.editorLayout.setTag(null);
        this.rootLayout.setTag(null);
        ((FrameLayout) bindings[1]).setTag(null);
        ((LinearLayout) bindings[2]).setTag(null);
        ((LinearLayout) bindings[3]).setTag(null);
        setRootTag(root);
        // Must run after super has assigned the include fields, because it calls into each of
        // them.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The mapping is 0 header, 1 editor, 2 list, 3 title and 4 empty view, which is not the
        // order in which the includes execute. An unknown id returns false, so no rebind is
        // scheduled.
        switch (localFieldId) {
            case 0:
                return onChangeBoardHeaderInclude((BoardDetailHeaderBinding) object, fieldId);
            case 1:
                return onChangeEditorInclude((ChatInputBaseBinding) object, fieldId);
            case 2:
                return onChangeListInclude((ListContentBaseBinding) object, fieldId);
            case 3:
                return onChangeTitleInclude((TitleBinding) object, fieldId);
            case 4:
                return onChangeEmptyViewInclude((IconEmptyBaseBinding) object, fieldId);
            default:
                return false;
        }
    }

    // In the handlers below, field id 0 stands for a change of the whole included binding
    private boolean onChangeBoardHeaderInclude(BoardDetailHeaderBinding boardHeaderInclude, int fieldId) {
        // True tells the framework to schedule a rebind, and other field ids leave the flags
        // alone. The OR keeps earlier bits, so a title change followed by a header change leaves 9
        // (8 | 1).
        if (fieldId == 0) {
            // dirtyFlags is only touched under this lock, so an OR from a change callback can't be
            // lost to the reset in executeBindings.
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEditorInclude(ChatInputBaseBinding editorInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeListInclude(ListContentBaseBinding listInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleInclude(TitleBinding titleInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmptyViewInclude(IconEmptyBaseBinding emptyViewInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are cleared before the includes run, and every include runs whichever bit was set.
        // A change that arrives during the pass therefore sets a fresh bit instead of being
        // erased.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        executeBindingsOn(this.titleInclude);
        executeBindingsOn(this.boardHeaderInclude);
        executeBindingsOn(this.listInclude);
        executeBindingsOn(this.editorInclude);
        executeBindingsOn(this.emptyViewInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock covers only this binding's own flags. The includes are then asked in turn, and
        // the check stops at the first one with pending work.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.titleInclude.hasPendingBindings()) {
            return true;
        }
        if (this.boardHeaderInclude.hasPendingBindings()) {
            return true;
        }
        if (this.listInclude.hasPendingBindings()) {
            return true;
        }
        if (this.editorInclude.hasPendingBindings()) {
            return true;
        }
        if (this.emptyViewInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so any per-include bits are dropped and only bit
            // 32 remains. Each include is invalidated next anyway.
            this.dirtyFlags = 32L;
        }
        this.titleInclude.invalidateAll();
        this.boardHeaderInclude.invalidateAll();
        this.listInclude.invalidateAll();
        this.editorInclude.invalidateAll();
        this.emptyViewInclude.invalidateAll();
        // requestRebind schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Every include gets the same owner, so lifecycle-aware data in each one follows this
        // binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.titleInclude.setLifecycleOwner(lifecycleOwner);
        this.boardHeaderInclude.setLifecycleOwner(lifecycleOwner);
        this.listInclude.setLifecycleOwner(lifecycleOwner);
        this.editorInclude.setLifecycleOwner(lifecycleOwner);
        this.emptyViewInclude.setLifecycleOwner(lifecycleOwner);
    }
}
