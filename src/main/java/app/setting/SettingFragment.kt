/*
 * Shows and edits notification settings: push on or off, a quiet-time range, and the app language.
 * onCreateView inflates the layout, wires each control to a SettingClickListener code, fills the
 * language spinner from langList, draws the toggles, sets a default 08:00–17:00 range, creates the
 * SettingViewModel and requests the stored settings unless a successful result is already held.
 * The flags and the TempTime/SavedTime objects are shared with the click listener and the picker
 * handlers. TempTime drives what the buttons show and what the pickers start from, while SavedTime
 * is what saveSettings sends. The binding, drawables and viewModel are lateinit, so onCreateView
 * must finish before any click reaches the listener.
 */
package app.setting

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.board.answer.LiveDataObserver
import app.databinding.SettingsBinding
import app.ui.setting.SettingChangeObserver
import ui.base.BaseFragment
import com.elnomex.apps.data.model.BundleParam
import com.elnomex.apps.data.model.SettingInfo
import com.elnomex.apps.data.source.remote.SettingInfoRemoteSource
import com.elnomex.apps.data.source.remote.SaveSettingInfoRemoteSource
import com.elnomex.apps.ui.setting.SettingViewModel
import com.elnomex.core.data.source.Result
import com.elnomex.notification.R
import factory.ViewModelFactory
import language.LanguageUtil
import prefs.AppPrefs
import app.util.DrawableResolver
import app.util.JsonParser

class SettingFragment : BaseFragment() {
    override val logTag: String = "Acme_" + SettingFragment::class.java.simpleName
    lateinit var binding: SettingsBinding
    lateinit var viewModel: SettingViewModel
    lateinit var toggleButtonOn: Drawable
    lateinit var toggleButtonOff: Drawable
    /**
     * Read once per fragment instance; its order defines both the spinner items and the index
     * lookup in the language action.
     */
    val langList = LanguageUtil.getLangList()
    var pushEnabled = true
    var timeEnabled = true

    // time range shown in the time buttons
    object TempTime {
        @JvmField var startHour = 0
        @JvmField var startMinute = 0
        @JvmField var endHour = 0
        @JvmField var endMinute = 0
    }

    // time range sent with the settings
    object SavedTime {
        var startHour = 0
        var startMinute = 0
        var endHour = 0
        var endMinute = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting, container, false)

        setRootView(binding.root)
        // Without a context, the method returns the bare root, and the listeners, drawables and
        // viewModel stay unassigned.
        if (context == null) {
            return binding.root
        }

        // A null parse result falls back to a default BundleParam.
        val paramModel =
            JsonParser.fromJson(strParam, BundleParam::class.java, true) ?: BundleParam()

        getRootView()

        binding.titleBinding.tvTitle.text = getString(R.string.settings)

        binding.btnLogout.setOnClickListener(SettingClickListener(this, 1))

        binding.titleBinding.btnBack.setOnClickListener(SettingClickListener(this, 0))
        binding.alarmSaveButton.setOnClickListener(SettingClickListener(this, 2))

        val languageNames = mutableListOf<String>()
        // A null codeName becomes an empty string, so every language still takes one spinner
        // position and the indexes stay aligned.
        langList.forEachIndexed { _, lang ->
            languageNames.add(lang.codeName ?: "")
        }

        binding.langSpinnerBinding.spinner.adapter = ArrayAdapter(
            requireContext(),
            R.layout.listitem_lang_spinner,
            R.id.tv_name,
            languageNames,
        )

        // Setting the selection before the listener is attached keeps this initial selection from
        // reaching LanguageSelectionListener.
        binding.langSpinnerBinding.spinner.setSelection(LanguageUtil.getSelectedIndex())

        binding.langSpinnerBinding.spinner.onItemSelectedListener = LanguageSelectionListener(this)

        binding.llBtnChangeLang.setOnClickListener(SettingClickListener(this, 3))
        binding.startTimeBinding.layoutTime.setOnClickListener(SettingClickListener(this, 4))
        binding.endTimeBinding.layoutTime.setOnClickListener(SettingClickListener(this, 5))

        binding.alarmToggleButton.setOnClickListener(SettingClickListener(this, 6))
        binding.timeToggleButton.setOnClickListener(SettingClickListener(this, 7))

        // Both drawables must be set before the updatePushToggle and updateTimeToggle calls below,
        // which read them.
        toggleButtonOn = DrawableResolver.getDrawable(R.drawable.btn_control_on)!!
        toggleButtonOff = DrawableResolver.getDrawable(R.drawable.btn_control_off)!!

        val msg = requireContext().getString(R.string.msg_off_state_sent)
        val stroke = requireContext().getString(R.string.off_state_stroke)

        // highlight the stroke part of the off-state message
        val start = msg.indexOf(stroke)
        val builder: SpannableStringBuilder?
        if (start == -1) {
            builder = null
        } else {
            val end = stroke.length + start
            val color = DrawableResolver.getColor(R.color.pumpkin)
            builder = SpannableStringBuilder(msg)
            builder.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.tvMsgOffStateSent.text = builder

        updatePushToggle(pushEnabled)
        updateTimeToggle(timeEnabled)

        updateTimeButtons(true)
        // "0800" and "1700" set TempTime to 08:00 and 17:00 and refresh both button labels.
        setTimeRange("0800", "1700")

        // default saved time range
        SavedTime.startHour = 8
        SavedTime.startMinute = 0
        SavedTime.endHour = 17
        SavedTime.endMinute = 0

        if (isAdded) {

            val app = requireActivity().application
            val factory = ViewModelFactory(app, this)

            viewModel = ViewModelProvider(
                this,
                factory,
            ).get(SettingViewModel::class.java)
        }

        if (isAdded) {
            // Observers are bound to the view's lifecycle, so a recreated view registers fresh
            // ones without outliving its own view.
            viewModel.result.observe(this.viewLifecycleOwner, LiveDataObserver(this))

            viewModel.resultEditSetting.observe(this.viewLifecycleOwner, SettingChangeObserver.settingObserver)
        }

        // request the settings unless they are already loaded
        val data = viewModel.result.value
        // A held Success result skips the request. Any other value, including null, requests the
        // settings once with a retry count of 1.
        if (!(data is Result.Success<*>)) {

            val repo = viewModel.getRepository()

            repo.retryCount = 1

            (repo.firstSource as SettingInfoRemoteSource).requestSettingInfo()
        }

        return getRootView()
    }

    /**
     * Sends the current flags as "Y"/"N" and the SavedTime range formatted by
     * TimeFormatter.toRequestTime, together with the stored user uuid.
     */
    fun saveSettings() {
        val si = SettingInfo()

        si.pushYn = if (pushEnabled) {
            "Y"
        } else {
            "N"
        }

        si.timeYn = if (timeEnabled) {
            "Y"
        } else {
            "N"
        }

        si.startTime = TimeFormatter.toRequestTime(SavedTime.startHour, SavedTime.startMinute)
        si.endTime = TimeFormatter.toRequestTime(SavedTime.endHour, SavedTime.endMinute)
        si.userUuid = AppPrefs.getUserUuid()

        val repo = viewModel.getRepositoryEditSetting()
        repo.retryCount = 1

        (repo.firstSource as SaveSettingInfoRemoteSource).saveSettingInfo(si)
    }

    /**
     * Only the button background changes; the caller is responsible for updating pushEnabled
     * itself.
     */
    fun updatePushToggle(enabled: Boolean) {
        val d = if (enabled) {
            binding.alarmToggleButton to toggleButtonOn
        } else {
            binding.alarmToggleButton to toggleButtonOff
        }

        d.first.background = d.second
    }

    fun updateTimeToggle(enabled: Boolean) {
        val d = if (enabled) {
            binding.timeToggleButton to toggleButtonOn
        } else {
            binding.timeToggleButton to toggleButtonOff
        }

        d.first.background = d.second
    }

    /**
     * Disabling marks the time buttons and the save button as pressed and not clickable, so they
     * ignore taps. Only the two time buttons get the new background and text color.
     */
    fun updateTimeButtons(enabled: Boolean) {
        val color: Int
        val drawable: Drawable?
        if (enabled) {
            binding.startTimeBinding.layoutTime.setPressed(false)
            binding.startTimeBinding.layoutTime.setClickable(true)
            binding.endTimeBinding.layoutTime.setPressed(false)
            binding.endTimeBinding.layoutTime.setClickable(true)
            binding.alarmSaveButton.setPressed(false)
            binding.alarmSaveButton.setClickable(true)
            color = R.color.greyish_brown_three
            drawable = DrawableResolver.getDrawable(R.drawable.rect_stroke_rounded_2_very_light_pink)
        } else {
            binding.startTimeBinding.layoutTime.setPressed(true)
            binding.startTimeBinding.layoutTime.setClickable(false)
            binding.endTimeBinding.layoutTime.setPressed(true)
            binding.endTimeBinding.layoutTime.setClickable(false)
            binding.alarmSaveButton.setPressed(true)
            binding.alarmSaveButton.setClickable(false)
            color = R.color.brown_grey_two
            drawable = DrawableResolver.getDrawable(R.drawable.rect_stroke_rounded_2_bg_very_light_pink_three)
        }

        val textColor = DrawableResolver.getColor(color)

        binding.startTimeBinding.layoutTime.background = drawable
        binding.startTimeBinding.tvTime.setTextColor(textColor)
        binding.endTimeBinding.layoutTime.background = drawable
        binding.endTimeBinding.tvTime.setTextColor(textColor)

    }

    /**
     * Inputs of 3 characters or fewer leave that TempTime half unchanged, but both labels are
     * still redrawn. For "0800", the ranges 0–2 and 2–4 give hour 8 and minute 0.
     */
    fun setTimeRange(start: String, end: String) {
        if (start.length > 3) {
            TempTime.startHour = TimeFormatter.parseTime(start, 0, 2)
            TempTime.startMinute = TimeFormatter.parseTime(start, 2, 4)
        }

        if (end.length > 3) {
            TempTime.endHour = TimeFormatter.parseTime(end, 0, 2)
            TempTime.endMinute = TimeFormatter.parseTime(end, 2, 4)
        }

        binding.startTimeBinding.tvTime.text = TimeFormatter.toDisplayTime(TempTime.startHour, TempTime.startMinute)
        binding.endTimeBinding.tvTime.text = TimeFormatter.toDisplayTime(TempTime.endHour, TempTime.endMinute)
    }

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Preferences load here, and onCreate runs before onCreateView and any save that reads the
        // user uuid.
        AppPrefs.load()
    }
}
