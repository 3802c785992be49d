/*
 * Back-press callback, enabled from creation, that runs the given Action each time back is
 * dispatched to it.
 */
package ui.base

import androidx.activity.OnBackPressedCallback
import io.reactivex.rxjava3.functions.Action

class BackPressCallback(private val action: Action) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        action.run()
    }
}
