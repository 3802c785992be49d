/*
 * Binds the main screen: an app bar with a toolbar, three included layouts (header, pager title
 * and title), a tab strip, a ViewPager2 and a content frame. The constructor maps ten slots, hands
 * them to MainBindingBase, registers the three includes as local fields 0 to 2 and forces a full
 * rebind. dirtyFlags uses bits 1, 2 and 4 for changes reported by local fields 0, 1 and 2, and bit
 * 8 for a full invalidation. executeBindings zeroes the flags and then runs each include's
 * bindings in the order header, pager title, title. No values are set on the views directly.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.elnomex.notification.R;

public class MainBinding extends MainBindingBase {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    public long dirtyFlags;

    static {
        // Ten slots: 0 to 2 are the layouts that contain the includes, 3 to 5 are the included
        // bindings, and 6 to 9 are the views in viewIdMap.
        includedLayouts = new ViewDataBinding.IncludedLayouts(10);
        // The title include sits inside view 0 and fills slot 5; the header inside view 1 fills
        // slot 3; the pager title inside view 2 fills slot 4.
        includedLayouts.setIncludes(0, new String[] {"inc_main_title"}, new int[] {5},
                new int[] {R.layout.inc_main_title});
        includedLayouts.setIncludes(1, new String[] {"inc_main_header"}, new int[] {3},
                new int[] {R.layout.inc_main_header});
        includedLayouts.setIncludes(2, new String[] {"inc_main_pager_title"}, new int[] {4},
                new int[] {R.layout.inc_main_pager_title});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.appbar, 6);
        viewIdMap.put(R.id.toolbar, 7);
        viewIdMap.put(R.id.viewpager, 8);
        viewIdMap.put(R.id.tabs1, 9);
    }

    public MainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings resolves all ten slots in a single walk of the view tree.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
    }

    // Receives the views and included bindings resolved from the layout
    private MainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes in as header, 4 as inPagerTitle and 5 as inTitle; per the includes above, 4
        // holds the pager title and 5 the main title.
        super(bindingComponent, root, 3,
                (AppBarLayout) bindings[6], (CollapsingBaseBinding) bindings[3],
                (TextPairBaseBinding) bindings[4], (ToolbarBaseBinding) bindings[5],
                (FrameLayout) bindings[0],
                (TabLayout) bindings[9], (Toolbar) bindings[7],
                 (ViewPager2) bindings[8]
        );
        // This value is replaced by invalidateAll at the end of the constructor.
        this.dirtyFlags = -1L;
        // Registration order sets local field ids: header 0, pager title 1, title 2.
        this.setContainedBinding(this.headerBinding);
        this.setContainedBinding(this.pagerTitleBinding);
        this.setContainedBinding(this.titleBinding);
        ((FrameLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        ((LinearLayout) bindings[2]).setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 8 lies above the three per-include bits, so a full invalidation never overlaps
            // them.
            this.dirtyFlags = 8L;
        }

        this.headerBinding.invalidateAll();
        this.pagerTitleBinding.invalidateAll();
        this.titleBinding.invalidateAll();
        // Every include is invalidated before the rebind is requested, so a single pass refreshes
        // all four bindings.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Includes are checked in registration order, and the first one with pending work ends the
        // check.
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        } else if (this.pagerTitleBinding.hasPendingBindings()) {
            return true;
        } else if (this.titleBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // All three includes follow the same lifecycle owner as this binding.
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
        this.pagerTitleBinding.setLifecycleOwner(lifecycleOwner);
        this.titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers are the registration order from the constructor, so moving a
        // setContainedBinding call changes which handler, and which dirty bit, a change reaches.
        switch(localFieldId) {
            case 0:
                return this.onChangeHeader((CollapsingBaseBinding)object, fieldId);
            case 1:
                return this.onChangeToolbar((ToolbarBaseBinding)object, fieldId);
            case 2:
                return this.onChangeTitle((TextPairBaseBinding)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeHeader(CollapsingBaseBinding headerBinding, int fieldId) {
        // Only field id 0 counts; any other id returns false and sets no bit.
        if (fieldId != 0) {
            return false;
        }

        synchronized(this) {
            // For example, with dirtyFlags at 0 a header change makes it 1, and a later change on
            // local field 2 makes it 1 | 4 = 5.
            this.dirtyFlags |= 1L;
            return true;
        }
    }

    private boolean onChangeTitle(TextPairBaseBinding pagerTitleBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized(this) {
            this.dirtyFlags |= 4L;
            return true;
        }
    }

    private boolean onChangeToolbar(ToolbarBaseBinding titleBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized(this) {
            // Bit 2 belongs to local field 1, the case that routes here from onFieldChange.
            this.dirtyFlags |= 2L;
            return true;
        }
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are zeroed before the includes run, so a change raised during their pass sets
            // a fresh bit that stays pending.
            this.dirtyFlags = 0L;
        }

        // The includes run in the same order they were registered: header, pager title, title.
        ViewDataBinding.executeBindingsOn(this.headerBinding);
        ViewDataBinding.executeBindingsOn(this.pagerTitleBinding);
        ViewDataBinding.executeBindingsOn(this.titleBinding);
    }
}
