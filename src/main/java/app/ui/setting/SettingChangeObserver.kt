/*
 * Observes LiveData values for a settings screen, with one of three roles chosen by kind and one
 * shared instance of each in the companion. Kind 0 forwards a loading flag to EventBus as a
 * ConnectionStatusEvent. Kind 1 takes a Result from saving settings, parses a successful body and
 * shows a toast saying either that the settings changed or that the data was invalid, and logs
 * failures. Any other kind forwards a cancel flag to EventBus in the same way as kind 0.
 */
package app.ui.setting

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.Observer
import com.elnomex.apps.content.AppApplication
import com.elnomex.apps.data.model.SettingInfo
import com.elnomex.apps.data.model.SettingRes
import com.elnomex.core.data.model.BaseResponse
import com.elnomex.core.data.source.Result
import com.elnomex.notification.R
import event.ConnectionStatusEvent
import event.EventBus
import app.util.ErrorLogger
import app.util.JsonParser

/**
 * kind 0 expects a Boolean, kind 1 a Result, and any other kind a Boolean; a value of the wrong
 * type throws ClassCastException.
 */
class SettingChangeObserver(@JvmField val kind : Int) : Observer<Any> {

    companion object {

        /**
         * An instance holds no state beyond kind, so one shared object per role can observe any
         * number of sources.
         */
        @JvmField
        val loadingObserver = SettingChangeObserver(0)
        @JvmField
        val settingObserver = SettingChangeObserver(1)
        @JvmField
        val cancelObserver = SettingChangeObserver(2)
    }

    override fun onChanged(obj: Any) {
        when (kind) {
            0 -> {
                val isLoading = obj as Boolean
                EventBus.subject.onNext(ConnectionStatusEvent(isLoading))
            }

            1 -> {
                val result = obj as Result<*>

                when (result) {
                    is Result.Success<*> -> {
                        (result.data as String).let {
                            // The success toast appears only when the parsed response and its data
                            // are both non-null; a null body or null data shows the long
                            // invalid-data toast.
                            var json : BaseResponse<SettingInfo>? = JsonParser.fromJson(it, SettingRes::class.java)

                            json?.data?.let { data ->
                                val context: Context = AppApplication.getAppContext()
                                Toast.makeText(context, context.getString(R.string.msg_setting_info_changed), Toast.LENGTH_SHORT).show()
                            } ?: run {
                                val message = AppApplication.getAppContext().getString(R.string.error_message_invalid_data)
                                Toast.makeText(AppApplication.getAppContext(), message, Toast.LENGTH_LONG).show()
                            }
                        }
                    }

                    is Result.Failure -> {
                        // Failures are only logged and show no toast.
                        ErrorLogger.log(result.exception)
                    }

                    else -> {}
                }
            }

            else -> {
                val isCancel = obj as Boolean
                // The flag maps one-to-one, so the event carries the same value as isCancel.
                val event = when (isCancel) {
                    true -> ConnectionStatusEvent(true)
                    else -> ConnectionStatusEvent(false)
                }
                EventBus.subject.onNext(event)
            }
        }
    }
}
