/*
 * Routes LiveData updates to one of seven handlers, chosen by the integer kind that each typed
 * secondary constructor pairs with its target. Each handler casts target and value to the types
 * its branch expects, so a mismatched value throws ClassCastException. Most handlers unwrap a
 * Result, parse its JSON payload and then update a view model, preferences or fragment UI. A login
 * success stores tokens and starts three remote requests. The settings handler fills
 * SettingFragment.SavedTime and the toggles, and the fallback branch republishes connectivity on
 * EventBus.
 */
package app.board.answer

import android.widget.Toast
import androidx.lifecycle.Observer
import errors.ErrorInfo
import event.ConnectionStatusEvent
import event.EventBus
import prefs.AppPrefs
import prefs.LoginPrefs
import prefs.Prefs
import app.setting.SettingFragment
import app.setting.TimeFormatter.parseTime
import app.source.CodeListRepository
import app.source.SendDeviceInfoRepository
import app.source.UserInfoRepository
import app.util.ErrorLogger
import app.util.JsonParser
import com.elnomex.apps.content.AppApplication
import com.elnomex.apps.data.model.BoardDetailRes
import com.elnomex.apps.data.model.BoardListRes
import com.elnomex.apps.data.model.SettingRes
import com.elnomex.apps.data.source.remote.CodeListDataSource as CodeListRemoteDataSource
import com.elnomex.apps.data.source.remote.DeviceInfoRemoteSource as SendDeviceInfoRemoteDataSource
import com.elnomex.apps.data.source.remote.UserSessionRemoteSource as UserInfoRemoteDataSource
import com.elnomex.apps.ui.board.detail.BoardDetailViewModel
import com.elnomex.apps.ui.board.list.BoardListViewModel
import com.elnomex.apps.ui.login.LoginFragment
import com.elnomex.apps.ui.login.LoginViewModel
import com.elnomex.apps.ui.setting.SettingViewModel
import com.elnomex.core.data.model.BasicResponse
import com.elnomex.core.data.source.Result
import com.elnomex.core.mvvm.BaseListViewModel
import com.elnomex.notification.R

// kind selects which target type and handler this observer serves
class LiveDataObserver private constructor(val kind: Int, val target: Any) : Observer<Any> {
    override fun onChanged(value: Any) { when (kind) {
        // emptyState becomes true only when answerList has no entries; a null response or null
        // data leaves emptyState untouched, and a Failure does nothing.
        0 -> { val viewModel = target as BoardDetailViewModel; val result = value as Result<*>; if (result is Result.Success<*>) { val json=result.data as String; val response = JsonParser.fromJson(json, BoardDetailRes::class.java); response?.data?.let { viewModel.emptyState.value = it.answerList.size <= 0 };  } else if (result is Result.Failure) { } }
        1 -> { val viewModel = target as BoardListViewModel; val result = value as Result<*>; if (result is Result.Success<*>) { val json=result.data as String; val response = JsonParser.fromJson(json, BoardListRes::class.java); response?.data?.let { viewModel.emptyState.value = it.listItems.size <= 0 };  } else if (result is Result.Failure) { } }
        // Prefs are written before the isLoggedIn check, so the user id and keep-logged-in flag
        // are saved even when navigation to main does not happen.
        2 -> { val fragment = target as LoginFragment; val result = value as Result<*>; if (result is Result.Success<*>) {   LoginPrefs.putString("sp_latest_use_user_id", fragment.latestUserId); Prefs.putBoolean("sp_keep_logged_in", true); if (AppPrefs.isLoggedIn) { fragment.moveToMain() } } else if (result is Result.Failure) { ErrorLogger.log(result.exception) } }
        3 -> { val viewModel = target as LoginViewModel; val result = value as Result<*>;
            if (result is Result.Success<*>)
            {
                val json = if (result is Result.Success<*>) result.data as String else null
                // The Success branch has already been checked, so json is never null here.
                Prefs.putString("sp_access_tokens", JsonParser.toJson(json))
                // Loading is raised here and lowered only in the Failure branch below; nothing in
                // this handler clears it after the requests finish.
                viewModel.dataLoadingData.value=true
                viewModel.currentPage=3

                // Each repository gets retryCount 1 before its request is started through
                // firstSource, which must be the matching remote type or the cast throws.
                val deviceInfoRepository = SendDeviceInfoRepository(viewModel.owner, 1000002)
                deviceInfoRepository.retryCount = 1
                (deviceInfoRepository.firstSource as SendDeviceInfoRemoteDataSource).uploadDeviceInfo()

                val codeListRepository = CodeListRepository(viewModel.owner, 2000001)
                codeListRepository.retryCount = 1
                (codeListRepository.firstSource as CodeListRemoteDataSource).checkCodeList()

                val userInfoRepository = UserInfoRepository(viewModel.owner, 2000004)
                userInfoRepository.retryCount = 1
                (userInfoRepository.firstSource as UserInfoRemoteDataSource).requestUserSession()
            }
            else
                if (result is Result.Failure)
                {

                    // Failure clears stored login data first, then tries to read a server message
                    // from the exception text as a BasicResponse.
                    AppPrefs.clearLoginInfo()
                    viewModel.dataLoadingData.value=false
                    val exception = result.exception
                    val response = JsonParser.fromJson(exception.message.toString(), BasicResponse::class.java, true)
                    val message = response?.message
                    // When the message cannot be parsed or is null, the localized
                    // login_failed_token text is used instead.
                    val finalMessage = message ?: AppApplication.getContext().getString(R.string.login_failed_token)
                    val errorInfo = ErrorInfo(0, 0, ErrorInfo.ErrorType.LOGIN_FAILED, finalMessage)
                    viewModel.resultData.value = Result.Failure(errorInfo)
                }
        }

        4 -> { val fragment = target as SettingFragment; val result = value as Result<*>; if (result is Result.Success<*>) {
            val json = result.data as String
            val response = JsonParser.fromJson(json, SettingRes::class.java)
            val responseData = response?.data
            // displayResult is Unit whenever data exists, even when the times are null and the
            // early return skips the UI updates; it is null only when the response or its data is
            // null.
            val displayResult = responseData?.let {
                val pushYn = it.pushYn
                val timeYn = it.timeYn
                val startTime = it.startTime
                val endTime = it.endTime
                // Both times are read as fixed-position text: characters 0-2 give hours and 2-4
                // give minutes, so "0930" yields 9 and 30. A null startTime or endTime skips the
                // remaining UI updates.
                if (startTime == null || endTime == null) return@let Unit
                SettingFragment.SavedTime.startHour = parseTime(startTime, 0, 2)
                SettingFragment.SavedTime.startMinute = parseTime(startTime, 2, 4)
                SettingFragment.SavedTime.endHour = parseTime(endTime, 0, 2)
                SettingFragment.SavedTime.endMinute = parseTime(endTime, 2, 4)
                // When pushYn is "N", both flags are forced off whatever timeYn says; otherwise
                // time is on for any timeYn other than "N". For example, pushYn "Y" with timeYn
                // "N" gives push on and time off.
                if (pushYn.equals("N")) {
                    fragment.pushEnabled=false
                    fragment.timeEnabled=false
                } else {
                    fragment.pushEnabled=true
                    fragment.timeEnabled = !timeYn.equals("N")
                }
                // These calls read the flags just assigned, so they must come after the branch
                // above.
                fragment.updateTimeButtons(fragment.timeEnabled)
                fragment.updateTimeToggle(fragment.timeEnabled)
                fragment.updatePushToggle(fragment.pushEnabled)
                fragment.setTimeRange(startTime, endTime)
                Unit
            }

            if (displayResult == null) {
                var errorMessage = AppApplication.getContext().getString(R.string.error_message_invalid_data)
                Toast.makeText(AppApplication.getContext(), errorMessage, Toast.LENGTH_LONG).show()
            }
            // The settings layout is shown whether or not the data was valid.
            fragment.showLayout(fragment.binding.layoutSettings, true)
        } else if (result is Result.Failure) { ErrorLogger.log(result.exception) } }

        // Both outcomes are accepted and ignored.
        5 -> { val viewModel = target as SettingViewModel; val result = value as Result<*>; if (result is Result.Success<*>) { } else if (result is Result.Failure) { } }
        else -> { val viewModel = target as BaseListViewModel; val isConnected = value as Boolean; if (viewModel.isActive()) { val event = if (isConnected) ConnectionStatusEvent(true) else ConnectionStatusEvent(false); EventBus.subject.onNext(event) } }
    } } 
    /**
     * The kind numbers must match the when branches above; BaseListViewModel maps to 6, which has
     * no branch of its own and is handled by else.
     */
    constructor(target: BoardDetailViewModel):this(0,target)
    constructor(target: BoardListViewModel):this(1,target)
    constructor(target: LoginFragment):this(2,target)
    constructor(target: LoginViewModel):this(3,target)
    constructor(target: SettingFragment):this(4,target)
    constructor(target: SettingViewModel):this(5,target)
    constructor(target: BaseListViewModel):this(6,target)
}
