/*
 * Builds the tabbed main screen's binding from an inflated view tree and keeps its two included
 * title bindings in step with it. The public constructor maps the tree into an eight-slot array.
 * The private constructor casts those slots into fields, attaches the includes and schedules a
 * first bind. mDirtyFlags holds one bit per include plus an invalidate-all bit, and every read and
 * write of it happens under the object lock.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.elnomex.notification.R;

public class MainTabsBindingImpl extends MainTabsBinding {
  public MainTabsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Slot layout: 0 is the root FrameLayout, 1 and 2 are the left and right LinearLayouts, 3 and
    // 4 are the title includes from sIncludes, and 5 to 7 are the views listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8
        , sIncludes, sViewsWithIds));
  }

  private MainTabsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are two observed local fields: id 0 is tabletTitle and id 1 is pagerTitle, matching
    // the onFieldChange switch.
    super(bindingComponent, root, 2
        , (FragmentContainerView) bindings[7]
        , (TextPairBaseBinding) bindings[3]
        , (UserProfileBaseBinding) bindings[4]
        , (LinearLayout) bindings[1]
        , (FrameLayout) bindings[0]
        , (LinearLayout) bindings[2]
        , (TabLayout) bindings[5]
        , (ViewPager2) bindings[6]);
    // Attaching each include routes its rebind requests through this binding.
    setContainedBinding(this.pagerTitle);
    setContainedBinding(this.tabletTitle);
    this.layoutLeft.setTag(null);
    this.frameContent.setTag(null);
    this.layoutRight.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x4 is the invalidate-all bit, above the child bits 0x1 (tabletTitle) and 0x2
      // (pagerTitle). Because the constructor calls this method, the field's initial all-ones
      // value becomes 4 here.
      this.mDirtyFlags = 4;
    }
    pagerTitle.invalidateAll();
    tabletTitle.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (this.mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either include also counts as pending work for this binding.
    if (pagerTitle.hasPendingBindings()) {
        return true;
    }
    if (tabletTitle.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables are declared, so any id is accepted and nothing is stored.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    pagerTitle.setLifecycleOwner(lifecycleOwner);
    tabletTitle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTabletTitle((UserProfileBaseBinding) object, fieldId);
      case 1 :
        return onChangePagerTitle((TextPairBaseBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTabletTitle(UserProfileBaseBinding tabletTitle, int fieldId) {
    // Field id 0 is the catch-all id for a change to the whole object. Any other id is reported as
    // not handled.
    if (fieldId == 0) {
      synchronized(this) {
        this.mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePagerTitle(TextPairBaseBinding pagerTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        this.mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Flags are cleared before the includes execute, so a change reported while they bind sets
      // its bit again and is not lost.
      mDirtyFlags = 0;
    }
    executeBindingsOn(pagerTitle);
    executeBindingsOn(tabletTitle);
  }

  @Nullable
    public final static ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public final static SparseIntArray sViewsWithIds;
    static {
        // The array is sized to the eight slots. Each setIncludes call names the parent slot, the
        // include's layout name, its target slot and its layout resource.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Parent slot 1, the left LinearLayout, holds the pager title include in slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"inc_main_pager_title"},
            new int[] {3},
            new int[] {R.layout.inc_main_pager_title});
        sIncludes.setIncludes(2, 
            new String[] {"inc_main_tablet_title"},
            new int[] {4},
            new int[] {R.layout.inc_main_tablet_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabs1, 5);
        sViewsWithIds.put(R.id.viewpager, 6);
        sViewsWithIds.put(R.id.fragment_inside_container, 7);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
