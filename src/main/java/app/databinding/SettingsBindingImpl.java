/*
 * Binds the settings screen from a 31-slot view array and keeps four included bindings in step
 * with it: the title, two time boxes and the language spinner. mDirtyFlags gives each include one
 * bit, set when that include reports a whole-object change, plus bit 0x10 for a full invalidate.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to all
 * four includes. The constructor ends with invalidateAll, so a first bind is requested.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.elnomex.notification.R;

public class SettingsBindingImpl extends SettingsBinding {
  /**
   * Starts with every bit set; the constructor's invalidateAll call replaces it with 16.
   */
  public long mDirtyFlags = -1L;

  public SettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Slot layout: 0 is the root ConstraintLayout, 1 is layoutSettings, 2 is the title include, 3
    // and 4 are the start and end time boxes, 5 is the language spinner, and 6 to 30 are views
    // matched by id in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 31
        , sIncludes, sViewsWithIds));
  }

  private SettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // onFieldChange maps ids 0 to 3 to includeTitle, startTime, lang and endTime, an order that
    // differs from the arguments below. Those arguments follow the base constructor's parameter
    // order, not slot order; for example, btnLogout comes from slot 29 and the two guidelines from
    // slots 7 and 8.
    super(bindingComponent, root, 4
        , (TextView) bindings[29]
        , (Guideline) bindings[7]
        , (Guideline) bindings[8]
        , (LinearLayout) bindings[6]
        , (ImageView) bindings[11]
        , (ImageView) bindings[20]
        , (ImageView) bindings[22]
        , (SpinnerBaseBinding) bindings[5]
        , (TimeBoxBaseBinding) bindings[4]
        , (TimeBoxBaseBinding) bindings[3]
        , (TitleBinding) bindings[2]
        , (ConstraintLayout) bindings[1]
        , (LinearLayout) bindings[18]
        , (LinearLayout) bindings[26]
        , (View) bindings[24]
        , (View) bindings[13]
        , (LinearLayout) bindings[28]
        , (ImageButton) bindings[10]
        , (ImageButton) bindings[15]
        , (TextView) bindings[19]
        , (TextView) bindings[30]
        , (TextView) bindings[17]
        , (TextView) bindings[27]
        , (TextView) bindings[25]
        , (TextView) bindings[21]
        , (TextView) bindings[12]
        , (TextView) bindings[14]
        , (TextView) bindings[9]
        , (TextView) bindings[16]
        , (TextView) bindings[23]);
    // Attaching each include routes its rebind requests through this binding.
    setContainedBinding(this.lang);
    setContainedBinding(this.endTime);
    setContainedBinding(this.startTime);
    setContainedBinding(this.includeTitle);
    // Clears the view tags on slots 1 and 0 once mapping is done.
    this.layoutSettings.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 16 is bit 0x10, one above the four include bits 0x1 to 0x8. For example, a title change on
      // its own leaves only 0x1 set.
      this.mDirtyFlags = 16;
    }
    includeTitle.invalidateAll();
    startTime.invalidateAll();
    endTime.invalidateAll();
    lang.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (this.mDirtyFlags != 0) {
        return true;
      }
    }
    // An include with pending work also makes this binding report pending bindings. The includes
    // are checked in title, start, end, language order.
    if (includeTitle.hasPendingBindings()) {
        return true;
    }
    if (startTime.hasPendingBindings()) {
        return true;
    }
    if (endTime.hasPendingBindings()) {
        return true;
    }
    if (lang.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables are declared, so every id is accepted without effect.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    includeTitle.setLifecycleOwner(lifecycleOwner);
    startTime.setLifecycleOwner(lifecycleOwner);
    endTime.setLifecycleOwner(lifecycleOwner);
    lang.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Ids outside 0 to 3 return false, meaning the change was not handled.
    switch (localFieldId) {
      case 0 :
        return onChangeIncludeTitle((TitleBinding) object, fieldId);
      case 1 :
        return onChangeStartTime((TimeBoxBaseBinding) object, fieldId);
      case 2 :
        return onChangeLang((SpinnerBaseBinding) object, fieldId);
      case 3 :
        return onChangeEndTime((TimeBoxBaseBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludeTitle(TitleBinding includeTitle, int fieldId) {
    // Only field id 0, the whole-object id, marks the title bit; other ids return false.
    if (fieldId == 0) {
      synchronized(this) {
        this.mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * startTime sets 0x2, lang 0x4 and endTime 0x8 in the same way.
   */
  private boolean onChangeStartTime(TimeBoxBaseBinding startTime, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        this.mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLang(SpinnerBaseBinding lang, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        this.mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeEndTime(TimeBoxBaseBinding endTime, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        this.mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Flags are reset before the includes execute, so a change reported while they bind sets its
      // bit again.
      mDirtyFlags = 0;
    }
    executeBindingsOn(includeTitle);
    executeBindingsOn(startTime);
    executeBindingsOn(endTime);
    executeBindingsOn(lang);
  }

  @Nullable
    public final static ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public final static SparseIntArray sViewsWithIds;
    static {
        // The array is sized to the 31 slots. Index 0, the root, holds the title include in slot
        // 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(0, 
            new String[] {"inc_title"},
            new int[] {2},
            new int[] {R.layout.inc_title});
        // Slot 1, layoutSettings, holds two inc_setting_time_box includes in slots 3 and 4 and the
        // language spinner in slot 5. The first time box becomes startTime and the second becomes
        // endTime.
        sIncludes.setIncludes(1, 
            new String[] {"inc_setting_time_box","inc_setting_time_box","inc_lang_spinner"},
            new int[] {3,4,5},
            new int[] {R.layout.inc_setting_time_box,R.layout.inc_setting_time_box,R.layout.inc_lang_spinner});
        // Each id maps to the slot the constructor reads; for example, R.id.btn_logout maps to
        // slot 29 for btnLogout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_title, 6);
        sViewsWithIds.put(R.id.guideline_left, 7);
        sViewsWithIds.put(R.id.guideline_right, 8);
        sViewsWithIds.put(R.id.tv_recev_notification, 9);
        sViewsWithIds.put(R.id.toggle_alarm_recv_btn, 10);
        sViewsWithIds.put(R.id.img_dot, 11);
        sViewsWithIds.put(R.id.tv_msg_off_state_sent, 12);
        sViewsWithIds.put(R.id.ll_divison_top, 13);
        sViewsWithIds.put(R.id.tv_notification_time_setting, 14);
        sViewsWithIds.put(R.id.toggle_time_set_btn, 15);
        sViewsWithIds.put(R.id.tv_start_time, 16);
        sViewsWithIds.put(R.id.tv_end_time, 17);
        sViewsWithIds.put(R.id.ll_btn_alarm_save, 18);
        sViewsWithIds.put(R.id.tv_btn_save, 19);
        sViewsWithIds.put(R.id.img_dot_2, 20);
        sViewsWithIds.put(R.id.tv_msg_off_state_emergency_sent, 21);
        sViewsWithIds.put(R.id.img_dot_3, 22);
        sViewsWithIds.put(R.id.tv_time_setting_reflected_saved, 23);
        sViewsWithIds.put(R.id.ll_divison_bottom, 24);
        sViewsWithIds.put(R.id.tv_language_settings, 25);
        sViewsWithIds.put(R.id.ll_btn_change_lang, 26);
        sViewsWithIds.put(R.id.tv_lang, 27);
        sViewsWithIds.put(R.id.ll_logout_area, 28);
        sViewsWithIds.put(R.id.btn_logout, 29);
        sViewsWithIds.put(R.id.tv_copyright, 30);
    }
}
