/*
 * Routes every click on the settings screen to one action, chosen by the integer code the fragment
 * gives each button when it builds its view. The fragment assigns codes 0 to 7, and onClick
 * switches on that code. The handler reads and writes the fragment's pushEnabled and timeEnabled
 * flags and the shared TempTime and SavedTime objects, then calls back into
 * SettingFragment.saveSettings and its update methods. The pickers for codes 4 and 5 edit TempTime
 * through their result handlers, and only the save action copies TempTime into SavedTime, the
 * range that saveSettings sends.
 */
package app.setting

import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.board.answer.ActionListener
import app.handlers.MainUiTask
import app.notification.NavigationHelper
import app.setting.SettingFragment.SavedTime
import app.setting.SettingFragment.TempTime
import com.elnomex.apps.content.AppApplication
import com.elnomex.apps.data.model.SettingInfo
import com.elnomex.apps.data.source.remote.LangInfoSaveDataSource
import com.elnomex.notification.R
import app.dialog.ConfirmDialog
import event.ConnectionStatusEvent
import event.EventBus
import event.LanguageChangeEvent
import helper.FragmentResultHelper
import picker.TimePickerDialogFragment
import time.TimeValue

/**
 * Codes: 0 back, 1 logout confirm, 2 save range, 3 apply language, 4 and 5 start and end pickers,
 * 6 push toggle; any other value acts as the time toggle. Every branch that touches binding needs
 * the fragment's view to have been created first.
 */
class SettingClickListener(
    val fragment: SettingFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                NavigationHelper.goBack(fragment)
            }
            1 -> {
                // logout with confirm
                val ctx = fragment.requireContext()
                // The dialog only shows here; its result is delivered to ActionListener built
                // around the fragment.
                val dialog = ConfirmDialog(ctx)
                dialog.setTitleText("")

                dialog.setMessageText(fragment.getString(R.string.msg_logout))

                dialog.setCancelable(true)

                dialog.setPositiveButtonText(fragment.getString(R.string.ok_upper))

                dialog.setNegativeButtonText(fragment.getString(R.string.cancel_upper))

                dialog.resultCallback = ActionListener(fragment)
                dialog.show()
            }
            2 -> {
                // save the time range

                val startHour = TempTime.startHour
                // Times compare as HHMM integers. For 08:00 to 17:00 the values are 800 and 1700,
                // and 800 < 1700 saves the range. For 09:30 to 09:30 the values are 930 and 930,
                // so the range is rejected.
                val endValue = TempTime.endHour * 100 + TempTime.endMinute
                if (startHour * 100 + TempTime.startMinute < endValue) {
                    // SavedTime changes only after the check passes, so a rejected edit stays in
                    // TempTime and on the buttons but is never sent.
                    SavedTime.startHour = startHour
                    SavedTime.startMinute = TempTime.startMinute
                    SavedTime.endHour = TempTime.endHour
                    SavedTime.endMinute = TempTime.endMinute

                    fragment.saveSettings()
                } else {
                    // end time must be after the start time
                    val ctx = AppApplication.getAppContext()
                    val msg = ctx.getString(R.string.msg_incorrect_end_time)
                    Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show()
                }
            }
            3 -> {
                // apply the selected language

                val index = fragment.binding.langSpinnerBinding.spinner.selectedItemPosition
                // The spinner position indexes langList directly because the adapter's items were
                // built from langList in the same order.
                val lang = fragment.langList[index]
                val code = lang.code

                // A null codeAndroid is sent in the event as an empty string, while the save
                // request uses lang.code.
                val codeAndroid = lang.codeAndroid ?: ""

                val bus = EventBus.bus

                bus.onNext(LanguageChangeEvent(codeAndroid))

                val si = SettingInfo()

                si.lang = code

                val repo = fragment.viewModel.getRepositoryEditLang()
                // The retry count is set on the repository before its source starts the request.
                repo.retryCount = 1

                (repo.firstSource as LangInfoSaveDataSource).saveLangInfo(si)

                // This event is posted right after the save is started, without waiting for its
                // outcome.
                bus.onNext(ConnectionStatusEvent(true))

                val spinner = fragment.binding.langSpinnerBinding.spinner
                // Posting through the spinner runs MainUiTask on the UI thread about 1000 ms
                // later.
                spinner.postDelayed(MainUiTask(fragment), 1000)
            }
            4 -> {
                // pick the start time
                val positive = fragment.resources.getString(R.string.ok_upper)
                val negative = fragment.resources.getString(R.string.cancel_upper)

                // The button labels travel in the arguments bundle, and the start of the picker
                // comes from TempTime; StartTimeHandler receives the chosen time.
                val picker = TimePickerDialogFragment()
                val args = Bundle()
                args.putString("ARG_POSITIVE_BUTTON_TEXT", positive)
                args.putString("ARG_NEGATIVE_BUTTON_TEXT", negative)
                picker.arguments = args

                picker.initialTime = TimeValue(TempTime.startHour, TempTime.startMinute)
                FragmentResultHelper.setOnTimeSetListener(picker, StartTimeHandler(fragment))
                picker.show(fragment.childFragmentManager, "time picker")
            }
            5 -> {
                // pick the end time
                val positive = fragment.resources.getString(R.string.ok_upper)
                val negative = fragment.resources.getString(R.string.cancel_upper)

                val picker = TimePickerDialogFragment()
                val args = Bundle()
                args.putString("ARG_POSITIVE_BUTTON_TEXT", positive)
                args.putString("ARG_NEGATIVE_BUTTON_TEXT", negative)
                picker.arguments = args

                // An end hour above 23 (24:00) seeds the picker as 0; the shown end stays as it is.
                picker.initialTime = TimeValue(if (TempTime.endHour > 23) 0 else TempTime.endHour, TempTime.endMinute)
                // EndTimeHandler receives the chosen time, so only the end fields are expected to
                // change.
                FragmentResultHelper.setOnTimeSetListener(picker, EndTimeHandler(fragment))
                picker.show(fragment.childFragmentManager, "title")
            }
            6 -> {
                // push toggle

                val pushEnabled = !fragment.pushEnabled

                fragment.pushEnabled = pushEnabled

                fragment.updatePushToggle(pushEnabled)

                // Turning push off also forces the time option off and locks the time buttons.
                // Turning push back on leaves timeEnabled false until it is toggled again.
                if (!pushEnabled) {
                    fragment.timeEnabled = false
                    fragment.updateTimeToggle(false)
                    fragment.updateTimeButtons(false)
                }

                // Each push toggle saves at once, using SavedTime and not any unsaved edits in
                // TempTime.
                fragment.saveSettings()
            }
            else -> {
                // time toggle, only while push is enabled

                if (fragment.pushEnabled) {
                    fragment.timeEnabled = !fragment.timeEnabled
                    fragment.updateTimeToggle(fragment.timeEnabled)
                    fragment.updateTimeButtons(fragment.timeEnabled)
                    fragment.saveSettings()
                }
            }
        }
    }
}
