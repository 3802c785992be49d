/*
 * Shows a 24-hour TimePickerDialog starting at initialTime and forwards the picked time to
 * onTimeSet, with button labels optionally taken from the arguments.
 */
package picker

import android.app.Dialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import time.TimeValue

/**
 * A 24-hour time picker; the chosen time goes to onTimeSet when the positive button is pressed.
 */
class TimePickerDialogFragment : DialogFragment() {
    /**
     * Read only in onCreateDialog, so set it before the dialog is shown.
     */
    var initialTime = TimeValue(0, 0)
    var onTimeSet: ((TimeValue) -> Any?)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = TimePickerDialog(requireContext(), { _, hour, minute ->
            onTimeSet?.invoke(TimeValue(hour, minute))
        }, initialTime.hour, initialTime.minute, true)
        // The dialog is its own click listener, so the relabelled positive button still reports
        // the picked time.
        arguments?.getString("ARG_POSITIVE_BUTTON_TEXT")?.let { dialog.setButton(DialogInterface.BUTTON_POSITIVE, it, dialog) }
        arguments?.getString("ARG_NEGATIVE_BUTTON_TEXT")?.let { dialog.setButton(DialogInterface.BUTTON_NEGATIVE, it, dialog) }
        return dialog
    }
}
