/*
 * Lets Java code attach a lambda that receives the TimeValue a picker reports.
 */
package helper

import picker.TimePickerDialogFragment
import time.TimeValue

object FragmentResultHelper {
    @JvmStatic
    fun setOnTimeSetListener(picker: TimePickerDialogFragment, listener: (TimeValue) -> Any?) {
        picker.onTimeSet = listener
    }
}
