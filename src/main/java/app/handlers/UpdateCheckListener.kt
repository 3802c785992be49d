/*
 * Handles the reply to an app update check and then the user's answer to the update prompt, using
 * one Consumer whose role is set by kind. With kind 0, a ResultEvent with code 1000001 carries the
 * result. On success the JSON body is parsed and the server version is compared with the built-in
 * current version. If the server version is newer, a ConfirmDialog is shown, and its callback is a
 * new listener with kind 1. Otherwise, or when the check fails, the activity moves on to
 * MainActivity and finishes. The kind 1 listener gets the dialog's Boolean answer and, if the user
 * did not cancel, opens the download address in a viewer.
 */
package app.handlers

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.Toast
import ui.base.AppContextHolder
import com.elnomex.apps.data.model.AppUpdate
import com.elnomex.apps.data.model.AppUpdateRes
import com.elnomex.apps.ui.main.EntryActivity
import com.elnomex.apps.ui.main.MainActivity
import com.elnomex.core.data.source.Result
import com.elnomex.notification.R
import app.dialog.ConfirmDialog
import errors.ErrorInfo
import event.ConnectionStatusEvent
import event.EventBus
import event.ResultEvent
import io.reactivex.rxjava3.functions.Consumer
import kotlin.math.max
import app.util.IntentLauncher
import app.util.JsonParser

/**
 * kind 0 handles the update check result, and any other value handles the dialog's Boolean answer.
 */
class UpdateCheckListener(
    @JvmField val activity: EntryActivity,
    @JvmField val kind: Int
) :
    Consumer<Any> {

    override fun accept(
        value: Any
    ) {
        when (kind) {
            0 -> {
                if (value is ResultEvent) {
                    // For kind 0, events with other codes and values that are not ResultEvents are
                    // ignored.
                    if (value.code == 1000001) {
                        when (val result = value.data) {
                            is Result.Success<*> -> {
                                // The false connection status is published before the body is cast
                                // and parsed, so it goes out even if those steps throw.
                                EventBus.subject.onNext(ConnectionStatusEvent(false))
                                (result.data as String).let {
                                    var response: AppUpdateRes? = JsonParser.fromJson(it, AppUpdateRes::class.java)
                                    // A null parse result falls back to an empty AppUpdateRes, so
                                    // a missing body or missing data leaves version at the current
                                    // value and no update is offered.
                                    val updateData: AppUpdate? = (response ?: AppUpdateRes()).data

                                    //서버 버전
                                    val version = updateData?.version ?: "1.0.9"

                                    // Any suffix from the first "-" is dropped and each dotted
                                    // field becomes an Int, with non-numeric fields counting as 0;
                                    // for example, "1.0.10-beta" becomes [1, 0, 10].
                                    val currVer = "1.0.9".substringBefore("-").split(".").map { it.toIntOrNull() ?: 0}

                                    val updateVer = version.substringBefore("-").split(".").map { it.toIntOrNull() ?: 0}

                                    // diff is the first nonzero difference of current minus
                                    // server, with the shorter list padded with zeros. For current
                                    // [1, 0, 9] against server [1, 1], index 1 gives 0 - 1 = -1.
                                    // Equal versions give 0.
                                    val diff = (0 until max(currVer.size, updateVer.size)).asSequence().map { i ->
                                            (if (i in currVer.indices) currVer[i] else 0) - (if (i in updateVer.indices) updateVer[i] else 0)
                                    }.firstOrNull { it != 0 } ?: 0

                                    // Only a newer server version prompts the user; an equal or
                                    // older one goes straight to the main screen.
                                    if (diff < 0) {
                                        val dialog = ConfirmDialog(activity)
                                        dialog.setTitleText(activity.getString(R.string.title_new_version))
                                        dialog.setMessageText(activity.getString(R.string.msg_new_version))
                                        dialog.setCancelable(true)
                                        dialog.setPositiveButtonText(activity.getString(R.string.ok_upper))
                                        dialog.setNegativeButtonText(activity.getString(R.string.cancel_upper))
                                        // The dialog reports its Boolean result to this kind 1
                                        // listener.
                                        dialog.resultCallback = UpdateCheckListener(activity, 1)
                                        dialog.show()
                                    } else {
                                        val intent = Intent(activity, MainActivity::class.java)
                                        // Both exit paths pass transitionType "2" to MainActivity.
                                        intent.putExtra("transitionType", "2")
                                        activity.startActivity(intent)
                                        activity.finish()
                                    }
                                }
                            }

                            is Result.Failure -> {
                                // The failure exception must be an ErrorInfo; any other type
                                // throws ClassCastException at this cast.
                                val exception = result.exception as ErrorInfo
                                exception.code.toString()
                                exception.message
                                val intent = Intent(activity, MainActivity::class.java)
                                intent.putExtra("transitionType", "2")
                                activity.startActivity(intent)
                                activity.finish()
                            }

                            else -> return
                        }
                    }
                }
            }

            else -> {
                // Non-zero kinds expect a Boolean, and true means the user canceled, so nothing is
                // opened.
                val isUserCanceled = value as Boolean
                if (!isUserCanceled) {
                    try {
                        // The viewer is started from the application context, which is not an
                        // activity, so FLAG_ACTIVITY_NEW_TASK is required.
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse("https://downloads.example/html/images/push/notification.apk")
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        AppContextHolder.getContext().startActivity(intent)
                    } catch (e: Exception) {
                        // If the launch fails, for example because no app handles the address, the
                        // error is logged and a toast is shown, and the activity still finishes.
                        Log.e(IntentLauncher.TAG, "ERROR: " + e.message)
                        Toast.makeText(AppContextHolder.getContext(), "Error Occurred", Toast.LENGTH_SHORT).show()
                    }
                    activity.finish()
                }
                // Runs on both paths, so after accepting, finish is called twice.
                activity.finish()
            }
        }
    }
}
