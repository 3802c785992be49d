/*
 * Routes one Consumer<Any> callback to one of five behaviours, chosen by the constructor that
 * built it. Each constructor stores a kind tag with its owner, and accept switches on that tag and
 * casts owner back to the type that constructor took, so tag and owner must stay paired or the
 * cast fails. Kind 0 deletes a board answer after a confirmation dialog, kinds 1 and 3 lead to
 * login, kind 2 reacts to refresh failures, and kind 4 handles connection and language events for
 * an activity.
 */
package app.board.answer

import alert.ErrorEvent
import android.view.View
import ui.base.AppContextHolder
import ui.base.BaseActivity
import io.reactivex.rxjava3.functions.Consumer
import com.elnomex.apps.data.source.remote.BoardRemoveAnswerDataSource as BoardRemoveAnswerRemoteDataSource
import com.elnomex.apps.ui.board.detail.BoardDetailViewModel
import com.elnomex.apps.ui.main.MainPopupActivity
import com.elnomex.core.widget.TextProgressBar
import com.elnomex.notification.R
import event.ConnectionStatusEvent
import event.LanguageChangeEvent
import event.RefreshFailedEvent
import app.handlers.NavBaseFragment
import app.notification.NavigationHelper
import prefs.AppPrefs
import prefs.Prefs
import app.source.LogoutRepository
import app.setting.SettingFragment
import app.util.DrawableResolver

class ActionListener : Consumer<Any> {
    /**
     * The tag numbers do not follow constructor order: 2 goes with MainPopupActivity and 4 with
     * BaseActivity.
     */
    val kind: Int
    val owner: Any

    constructor(holder: BoardAnswerViewHolder) {
        kind = 0
        owner = holder
    }

    constructor(activity: MainPopupActivity) {
        kind = 2
        owner = activity
    }

    /**
     * Kotlin picks the overload from the argument's static type at compile time, so the kind
     * follows the declared type passed in, not the runtime class.
     */
    constructor(activity: BaseActivity) {
        kind = 4
        owner = activity
    }

    constructor(fragment: NavBaseFragment) {
        kind = 1
        owner = fragment
    }

    constructor(fragment: SettingFragment) {
        kind = 3
        owner = fragment
    }

    override fun accept(value: Any) {
        when (this.kind) {
            0 -> {
                val holder = this.owner as BoardAnswerViewHolder
                // The value is the dialog's result flag; true returns with nothing sent, and only
                // false goes on to the delete request.
                if (value as Boolean) return

                val viewModel = holder.viewModel as BoardDetailViewModel
                val item = holder.item
                // The item is tagged with answerContent and request type D, then published as
                // selectedAnswer before the removal request goes out.
                item.puuid = viewModel.answerContent
                item.requestType = "D"
                viewModel.selectedAnswer.value = item

                val deleteRepository = viewModel.repositoryDeleteAnswer
                deleteRepository.retryCount = 1
                val source = deleteRepository.dataSource as BoardRemoveAnswerRemoteDataSource
                source.submitRemoveAnswer(item)
            }

            1 -> {
                val fragment = this.owner as NavBaseFragment

                fragment.expiredDialogShown = false
                fragment.moveToLogin()
            }

            2 -> {
                // Every other event type is ignored for this kind.
                if (value is RefreshFailedEvent) {
                    (this.owner as MainPopupActivity).onRefreshFailed()
                }
            }

            3 -> {
                val fragment = this.owner as SettingFragment

                // A true value returns with no logout and no navigation.
                val isUserCanceled = value as Boolean
                if (isUserCanceled) {
                    return
                }

                val viewLifecycleOwner = fragment.viewLifecycleOwner
                // The logout request is sent before login data is cleared and the login screen
                // opened.
                LogoutRepository(viewLifecycleOwner).start()
                AppPrefs.clearLoginInfo()
                NavigationHelper.openLogin(fragment)
            }

            4 -> {
                val activity = this.owner as BaseActivity
                when (value) {
                    is ConnectionStatusEvent -> {
                        val isVisible = value.visible
                        val message = value.message
                        val progressBar = activity.findViewById<TextProgressBar>(R.id.text_progress_bar)

                        // findViewById returns null when the layout has no such view, and both
                        // calls are then skipped; a false visible flag uses GONE, which also frees
                        // the bar's space.
                        progressBar?.setVisibility(if (isVisible) View.VISIBLE else View.GONE)
                        progressBar?.setMessage(message)
                    }
                    is LanguageChangeEvent -> {
                        // The language is applied to both the application context and this
                        // activity, and its code is stored, all before any recreate.
                        AppPrefs.onLanguageChanged()
                        val languageCode = value.languageCode
                        val needRecreate = value.needRecreate

                        activity.logTag
                        DrawableResolver.applyLanguage(AppContextHolder.get(), languageCode)
                        DrawableResolver.applyLanguage(activity, languageCode)
                        Prefs.putString("sp_latest_use_user_language", languageCode)

                        if (needRecreate) {
                            activity.recreate()
                        }
                    }
                    is ErrorEvent -> {
                    }

                    else -> {
                        //do nothing
                    }
                }
            }
        }
    }
}
