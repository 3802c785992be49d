/*
 * Abstract data-binding type for the settings screen. It covers a title include, two time boxes, a
 * language spinner, alarm and time toggles, save and language buttons, a logout text and status
 * texts. The constructor receives thirty views and nested bindings but stores only eleven. It then
 * copies seven of those into second fields, so both names in each pair refer to the same object.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsBinding extends ViewDataBinding {
  public static final int MODE_DEFAULT = 0;

  @NonNull
  public final TextView btnLogout;

  /**
   * Nested bindings for included layouts. SettingsBindingImpl attaches all four (lang, endTime,
   * startTime and includeTitle) as contained bindings.
   */
  @NonNull
  public final SpinnerBaseBinding lang;

  @NonNull
  public final TimeBoxBaseBinding endTime;

  @NonNull
  public final TimeBoxBaseBinding startTime;

  @NonNull
  public final TitleBinding includeTitle;

  @NonNull
  public final ConstraintLayout layoutSettings;

  @NonNull
  public final LinearLayout llBtnAlarmSave;

  @NonNull
  public final LinearLayout llBtnChangeLang;

  @NonNull
  public final ImageButton toggleAlarmRecvBtn;

  @NonNull
  public final ImageButton toggleTimeSetBtn;

  @NonNull
  public final TextView tvMsgOffStateSent;

  // Other names the screen's code uses for the same views.
  public final TitleBinding titleBinding;
  public final SpinnerBaseBinding langSpinnerBinding;
  public final TimeBoxBaseBinding startTimeBinding;
  public final TimeBoxBaseBinding endTimeBinding;
  public final ImageButton alarmToggleButton;
  public final ImageButton timeToggleButton;
  public final LinearLayout alarmSaveButton;

  /**
   * SettingsBindingImpl passes binding slots here by position. Reordering these parameters without
   * changing that call would silently swap same-typed arguments such as the TextViews.
   */
  public SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLogout, Guideline guidelineLeft, Guideline guidelineRight,
      LinearLayout guidelineTitle, ImageView imgDot, ImageView imgDot2, ImageView imgDot3,
      SpinnerBaseBinding lang, TimeBoxBaseBinding endTime, TimeBoxBaseBinding startTime,
      TitleBinding includeTitle, ConstraintLayout layoutSettings, LinearLayout llBtnAlarmSave,
      LinearLayout llBtnChangeLang, View llDivisonBottom, View llDivisonTop,
      LinearLayout llLogoutArea, ImageButton toggleAlarmRecvBtn, ImageButton toggleTimeSetBtn,
      TextView tvBtnSave, TextView tvCopyright, TextView tvEndTime, TextView tvLang,
      TextView tvLanguageSettings, TextView tvMsgOffStateEmergencySent,
      TextView tvMsgOffStateSent, TextView tvNotificationTimeSetting, TextView tvRecevNotification,
      TextView tvStartTime, TextView tvTimeSettingReflectedSaved) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogout = btnLogout;
    this.lang = lang;
    this.endTime = endTime;
    this.startTime = startTime;
    this.includeTitle = includeTitle;
    this.layoutSettings = layoutSettings;
    this.llBtnAlarmSave = llBtnAlarmSave;
    this.llBtnChangeLang = llBtnChangeLang;
    this.toggleAlarmRecvBtn = toggleAlarmRecvBtn;
    this.toggleTimeSetBtn = toggleTimeSetBtn;
    this.tvMsgOffStateSent = tvMsgOffStateSent;
    // For example, titleBinding and includeTitle both hold the same TitleBinding instance.
    this.titleBinding = includeTitle;
    this.langSpinnerBinding = lang;
    this.startTimeBinding = startTime;
    this.endTimeBinding = endTime;
    this.alarmToggleButton = toggleAlarmRecvBtn;
    this.timeToggleButton = toggleTimeSetBtn;
    this.alarmSaveButton = llBtnAlarmSave;
  }
}
