/*
 * Serves as the callback for several screens: a two-value consumer for the answer menu and the
 * image picker, a one-value consumer that follows the steps of a login, and an activity-result
 * callback that returns a captured image. Each constructor stores a kind tag with an owner and an
 * argument, and each entry point casts them back, so an instance works only with the pairing it
 * was built for. In the login path, a finished request may start the next one and adds to counters
 * on the view model, and once the counted requests are all in, a single success or failure is
 * posted to resultData.
 */
package app.board.answer

import android.app.Activity
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import io.reactivex.rxjava3.functions.Consumer
import java.util.function.BiConsumer
import com.elnomex.apps.content.AppApplication
import com.elnomex.apps.data.model.SettingInfo
import com.elnomex.apps.data.model.SettingRes
import com.elnomex.apps.data.source.remote.SettingInfoRemoteSource as SettingInfoRemoteDataSource
import com.elnomex.apps.data.source.remote.SaveSettingInfoRemoteSource as SettingModifyRemoteDataSource
import com.elnomex.apps.ui.board.detail.BoardDetailViewModel
import com.elnomex.apps.ui.login.LoginViewModel
import com.elnomex.core.data.model.BaseResponse
import com.elnomex.core.data.source.Result
import com.elnomex.notification.R
import app.dialog.ConfirmDialog
import event.ResultEvent
import errors.ErrorInfo
import language.LanguageUtil
import prefs.AppPrefs
import prefs.LoginPrefs
import prefs.Prefs
import kotlin.jvm.internal.Ref
import repository.SettingInfoRepository
import repository.SettingModifyRepository
import app.util.JsonParser
import java.util.Date

class ActionResultHandler : Consumer<Any>, BiConsumer<Any?, Any?>, ActivityResultCallback<Any?> {
    /**
     * Only the two-value accept branches on kind; the one-value accept and onActivityResult assume
     * kinds 2 and 3 without checking it.
     */
    val kind: Int
    val owner: Any?
    val argument: Any?

    constructor(
        holder: BoardAnswerViewHolder,
        arg: View
    ) {
        kind = 0
        owner = holder
        argument = arg
    }

    constructor(
        fragment: BoardDetailFragment,
        arg: View
    ) {
        kind = 1
        owner = fragment
        argument = arg
    }

    constructor(
        errorReason: Ref.ObjectRef<String>,
        vm: LoginViewModel
    ) {
        kind = 2
        owner = errorReason
        argument = vm
    }

    constructor(
        callback: Consumer<Any>?,
        imageUri: Ref.ObjectRef<Any>
    ) {
        kind = 3
        owner = callback
        argument = imageUri
    }

    /**
     * Works only for an instance built from an error reference and a LoginViewModel; any other
     * kind fails the LoginViewModel cast. Events that are not ResultEvent are ignored.
     */
    override fun accept(event: Any) {
        val errorReason = owner as Ref.ObjectRef<String>
        val viewModel: LoginViewModel = argument as LoginViewModel
        if (event is ResultEvent) {
            if (event.code == 1000002) {
                val deviceResult = event.value
                if (deviceResult is Result.Success<*>) {
                    val deviceInfo = deviceResult.data as String
                } else if (deviceResult is Result.Failure) {
                    // A failure records why login failed; a later failure overwrites it, so the
                    // posted error carries the last message set.
                    errorReason.element =
                        AppApplication.getContext().getString(R.string.login_failed_send_device_info)
                }
            }
            if (event.code == 2000001) {
                val codeResult = event.value
                if (codeResult is Result.Success<*>) {
                    Prefs.putString("sp_code_list", codeResult.data as String)
                } else if (codeResult is Result.Failure) {
                    // On failure the stored code list is emptied, so no earlier list stays behind.
                    Prefs.putString("sp_code_list", "")
                    errorReason.element =
                        AppApplication.getContext().getString(R.string.login_failed_code_list)
                }
            }
            if (event.code == 2000002) {
                val settingResult = event.value
                if (settingResult is Result.Success<*>) {
                    val json = settingResult.data as String
                    val baseRes: BaseResponse<*>? = JsonParser.fromJson(
                        json,
                        SettingRes::class.java
                    )
                    if (baseRes != null) {
                        val settings: SettingInfo? = baseRes.data as SettingInfo?
                        if (settings != null) {
                            // The settings are saved back with the current app language under
                            // request code 2000003, which no branch here handles.
                            settings.lang = LanguageUtil.getLanguage()
                            val settingModifyRepository =
                                SettingModifyRepository(viewModel.owner, 2000003)
                            settingModifyRepository.retryCount = 1
                            val remoteSource: SettingModifyRemoteDataSource =
                                settingModifyRepository.dataSource as SettingModifyRemoteDataSource
                            remoteSource.saveSettingInfo(settings)
                        }
                    }
                } else if (settingResult is Result.Failure) {
                    // A settings failure only sets the message: 2000002 is not among the counted
                    // codes, so it never moves the counters.
                    errorReason.element =
                        AppApplication.getContext().getString(R.string.login_failed_setting_info)
                }
            }
            if (event.code == 2000004) {
                val userResult = event.value
                if (userResult is Result.Success<*>) {
                    val loginInfo = userResult.data as String
                    // The login info and the current time in milliseconds are stored, then
                    // settings are requested under code 2000002, so a user-info success leads to
                    // the 2000002 branch above when that result arrives.
                    LoginPrefs.putString("sp_current_loggedin_info", loginInfo)
                    val now: Date = Date()
                    val loginTime: Long = now.time
                    LoginPrefs.prefs().edit().putLong("sp_current_loggedin_time", loginTime).apply()
                    val settingInfoRepository =
                        SettingInfoRepository(viewModel.owner, 2000002)
                    settingInfoRepository.retryCount = 1
                    val remoteSource: SettingInfoRemoteDataSource = settingInfoRepository.dataSource as SettingInfoRemoteDataSource
                    remoteSource.requestSettingInfo()
                } else if (userResult is Result.Failure) {
                    LoginPrefs.putString("sp_current_loggedin_info", "")
                    errorReason.element =
                        AppApplication.getContext().getString(R.string.login_failed_user_info)
                }
            }
            // Only these requests count towards the login completion
            val countedCodes = arrayListOf(1000002, 2000001, 2000004)
            // Each counted result adds one to pageSize on success or to totalCount on failure; a
            // value that is neither leaves both unchanged.
            if (countedCodes.contains(event.code)) {
                val result = event.value
                if (result is Result.Success<*>) {
                    viewModel.pageSize++
                } else if (result is Result.Failure) {
                    viewModel.totalCount++
                }
                // The outcome is posted once both counters together reach currentPage. With
                // currentPage 3, two successes and one failure give 2 + 1 = 3, and since pageSize
                // 2 is not 3 the login info is cleared and a Failure carrying errorReason is
                // posted; three successes post Success instead.
                if (viewModel.currentPage == viewModel.pageSize + viewModel.totalCount) {
                    viewModel.dataLoadingData.value = false
                    val resultData = viewModel.resultData
                    val source: Result<*>
                    if (viewModel.pageSize == viewModel.currentPage) {
                        source = Result.Success("Login succeeded")
                    } else {
                        AppPrefs.clearLoginInfo()
                        source = Result.Failure(
                            ErrorInfo(
                                0,
                                0,
                                ErrorInfo.ErrorType.LOGIN_FAILED,
                                errorReason.element
                            )
                        )
                    }
                    resultData.value = source
                }
            }
        }
    }

    /**
     * Owner is the callback, which may be null, and argument is the reference whose element is
     * read only when the result arrives.
     */
    @Suppress("NULL_FOR_NONNULL_TYPE")
    override fun onActivityResult(result: Any?) {
        val callback = owner as Consumer<Any?>?
        val imageUri = argument as Ref.ObjectRef<Any>
        result as ActivityResult

        // Any result code other than RESULT_OK, including cancel, passes null to the callback.
        if (result.resultCode == Activity.RESULT_OK) {
            callback?.accept(imageUri.element)
        } else {
            callback?.accept(null)
        }
    }

    override fun accept(
        arg1: Any?,
        arg2: Any?
    ) {
        // In both branches arg1 is a cancel flag, and a true value returns at once.
        when (this.kind) {
            0 -> {
                val holder = this.owner as BoardAnswerViewHolder
                val view = this.argument as View
                val isUserCanceled = arg1 as Boolean
                val menuIndex = arg2 as Int?
                if (isUserCanceled) return
                // Menu index 0 edits; null or any other index asks for confirmation, and the
                // ActionListener built from this holder runs the delete once the dialog reports a
                // false flag.
                if (menuIndex == null || menuIndex != 0) {
                    val dialog = ConfirmDialog(view.context)
                    dialog.setTitleText("")
                    dialog.setMessageText(AppApplication.getContext().getString(R.string.confirm_delete))
                    dialog.setCancelable(true)
                    dialog.setPositiveText(AppApplication.getContext().getString(R.string.ok_upper))
                    dialog.setNegativeText(AppApplication.getContext().getString(R.string.cancel_upper))
                    dialog.resultCallback = ActionListener(holder)
                    dialog.show()
                } else {
                    val viewModel = holder.viewModel as BoardDetailViewModel
                    val item = holder.item
                    item.puuid = viewModel.answerContent
                    // Request type E marks an edit, against D for the delete that ActionListener
                    // sends; here the item is only published as selectedAnswer, with no request
                    // sent.
                    item.requestType = "E"
                    viewModel.selectedAnswer.value = item
                }
            }
            else -> {
                // Any kind other than 0 is handled as the attachment picker, so owner must be a
                // BoardDetailFragment and argument a View.
                val fragment = owner as BoardDetailFragment
                val view = argument as View

                if (arg1 as Boolean) return
                // A null list ends the call, as a cancel does.
                val images = arg2 as List<*>? ?: return

                val newImages = images.size

                val imageCount = fragment.binding.editorInclude.thumbnailsView.attachedImageCount
                val totalCount = imageCount + newImages

                // At most five images in total: with 3 attached, picking 3 gives 6 and the whole
                // pick is refused with a toast, while picking 2 gives 5 and all are added.
                if (totalCount > 5) {
                    val context = AppApplication.getContext()
                    Toast.makeText(context,
                        context.getString(R.string.msg_attachment_max), Toast.LENGTH_SHORT).show()
                    return
                }

                val binding = fragment.binding

                for (image in images) {
                    // Each element must be a Uri; its string form goes to addImage together with
                    // an OpenFileRunnable for the same view and Uri.
                    val uri = image as Uri
                    binding.editorInclude.thumbnailsView.addImage(
                        uri.toString(),
                        OpenFileRunnable(view, uri)
                    )
                }
                // Runs after every image is added, so the send state is recomputed with the new
                // images counted.
                fragment.updateSendEnabled()
            }
        }
    }
}
