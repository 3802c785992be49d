/*
 * Reacts to app events that arrive as plain objects through accept, and updates a MainFragment's
 * session, tab counters and navigation from them. It also builds the custom tab views whose dot
 * and count handles it stores on the fragment for accept to write into later. The new and read
 * totals live on the fragment, and each count message rewrites both the first and second tab
 * strip's views. A single handler, however, configures only the strip selected by variant.
 */
package app.handlers

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import event.EventBus
import event.LanguageChangeEvent
import app.events.NotificationClickEvent
import event.RefreshFailedEvent
import io.reactivex.rxjava3.functions.Consumer
import prefs.AppPrefs
import app.source.LogoutRepository
import app.source.ReadRequestSender
import app.util.CountFormatter
import app.util.JsonParser
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.elnomex.apps.data.model.AppEvents.ExpandAppBarMessage
import com.elnomex.apps.data.model.AppEvents.OpenBoardDetailMessage
import com.elnomex.apps.data.model.AppEvents.OpenSettingMessage
import com.elnomex.apps.data.model.AppEvents.RefreshBoardListMessage
import com.elnomex.apps.data.model.AppEvents.SetLastSeenBoardItemMessage
import com.elnomex.apps.data.model.AppEvents.UpdateBoardCountMessage
import com.elnomex.apps.data.model.BoardItem
import com.elnomex.apps.data.model.BoardReadReq
import com.elnomex.apps.ui.main.MainFragment
import com.elnomex.notification.R

class MainFragmentHandler(
    val fragment: MainFragment,
    val variant: Int   // 1: binding.tabs, otherwise binding.titleBinding.tabs2
) : Consumer<Any>, TabLayoutMediator.TabConfigurationStrategy {

    /**
     * Dispatches on the runtime type of obj, and objects matching none of the branches are
     * ignored.
     */
    override fun accept(obj: Any) {
        if (obj is RefreshFailedEvent) {
            // Logs out first, then reloads the stored session, so the expiry dialog appears only
            // if no session survives the reload.
            LogoutRepository(fragment.viewLifecycleOwner).logout()

            AppPrefs.loadSession()
            if (!AppPrefs.hasSession()) {
                fragment.showTokenExpiredDialog()
            }
        } else if (obj is ExpandAppBarMessage) {
            fragment.binding.appBar.setExpanded(obj.needExpand)

        } else if (obj is UpdateBoardCountMessage) {
            // Position 0 targets the new tab and 1 the read tab; any other position updates
            // neither but still triggers the fade-in below.
            val isNew = (obj.position == 0)
            val isRead = (obj.position == 1)

            // With needRefresh the addCount replaces the total, otherwise it is added as a delta,
            // and negatives clamp to 0: newCount 3, addCount -5, needRefresh false gives -2,
            // stored as 0.
            var newCount = if (obj.needRefresh) obj.addCount else (fragment.newCount + obj.addCount)
            newCount = if (newCount < 0) 0 else newCount

            if (isNew) {
                fragment.newCount = newCount
                fragment.tvNew1Count.text = CountFormatter.format(newCount)
                fragment.tvNew2Count.text = CountFormatter.format(newCount)
                // INVISIBLE rather than GONE keeps the dot's layout space when the count drops to
                // zero.
                fragment.ivNew1Dot.visibility = if (fragment.newCount > 0) View.VISIBLE else View.INVISIBLE
                fragment.ivNew2Dot.visibility = if (fragment.newCount > 0) View.VISIBLE else View.INVISIBLE

                fragment.updateTabButtonVisibility()
            }
            if (isRead) {
                // Same replace-or-add rule as the new count: needRefresh true with addCount 7 sets
                // readCount to 7 whatever it was before.
                val readCount = if (obj.needRefresh) obj.addCount else (fragment.readCount + obj.addCount)
                fragment.readCount = if (readCount < 0) 0 else readCount

                fragment.tvRead1Count.text = CountFormatter.format(fragment.readCount)
                fragment.tvRead2Count.text = CountFormatter.format(fragment.readCount)
                // Read dots are hidden whatever the read count is.
                fragment.ivRead1Dot.visibility = View.INVISIBLE
                fragment.ivRead2Dot.visibility = View.INVISIBLE
            }

            // Runs after every count message, including ones for an unknown position.
            fragment.fadeIn(fragment.binding.contentFrame, true, 500L)
        } else if (obj is SetLastSeenBoardItemMessage<*>) {
            // Not used on this screen
        } else if (obj is OpenBoardDetailMessage<*>) {
            // Payloads that are not a BoardItem are ignored.
            if (obj.data is BoardItem) {
                val encoded = JsonParser.toJson(obj.data)

                val deepLink = (obj.data as BoardItem).deepLink
                // Without a deep link the item is recorded as last seen and its JSON form is
                // passed to the detail popup.
                if (deepLink.isNullOrEmpty()) {
                    EventBus.post(
                        SetLastSeenBoardItemMessage(
                            obj.position,
                            obj.data as BoardItem
                        )
                    )
                    fragment.showPopup(
                        3000004,
                        encoded,
                        "",
                        fragmentName = "BoardDetailFragment",
                        transitionType = "5",
                        callback = ResultHandler.mainResultLogger
                    )
                } else {
                    // With a deep link the item is sent as read, board lists are asked to refresh,
                    // and it is recorded as last seen before the URL opens.
                    val deepLink = (obj.data as BoardItem).deepLink
                    if (deepLink != null) {
                        ReadRequestSender(fragment.viewLifecycleOwner).send(BoardReadReq().apply {
                            // A null uuid is sent as an empty string.
                            uuidList = listOf((obj.data as BoardItem).uuid ?: "")
                        })
                        EventBus.post(RefreshBoardListMessage(true, true))
                        EventBus.post(
                            SetLastSeenBoardItemMessage(
                                obj.position,
                                obj.data as BoardItem
                            )
                        )
                        fragment.openUrl(deepLink)
                    }
                }

            }

        } else if (obj is OpenSettingMessage) {
            fragment.openSettingScreen()

        } else if (obj is NotificationClickEvent) {
            fragment.handleNotificationClick(obj.value)

        } else if (obj is LanguageChangeEvent) {
            // The session is cleared before navigating so the main screen starts without it.
            AppPrefs.clearSession()
            fragment.navigateToMain()
        }
    }

    /**
     * Position 0 gets the left layout and every other position gets the right one, wired as the
     * read tab. Dots start GONE and counts start at "0" until the first count message arrives.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (variant) {
            1 -> {
                val tabLayoutId = if (position == 0) R.layout.inc_tab_item1_l else R.layout.inc_tab_item1_r
                val customView: View =
                    (LayoutInflater.from(fragment.context)
                        .inflate(tabLayoutId, fragment.binding.tabs, false))
                val dot = customView.findViewById<View>(R.id.iv_icon_dot) as ImageView
                dot.visibility = View.GONE

                val countView = customView.findViewById<View>(R.id.tv_count) as TextView
                countView.text = "0"

                if (position == 0) {
                    fragment.ivNew1Dot = dot
                    fragment.tvNew1Count = countView
                } else {
                    fragment.ivRead1Dot = dot
                    fragment.tvRead1Count = countView
                }

                tab.customView = customView
            }
            else -> {
                // Any variant other than 1 uses the second layouts and inflates against tabs2.
                val tabLayoutId = if (position == 0) R.layout.inc_tab_item2_l else R.layout.inc_tab_item2_r
                val customView: View =
                    (LayoutInflater.from(fragment.context)
                        .inflate(tabLayoutId, fragment.binding.titleBinding.tabs2, false))
                val dot = customView.findViewById<View>(R.id.iv_icon_dot) as ImageView
                dot.visibility = View.GONE

                val countView = customView.findViewById<View>(R.id.tv_count) as TextView
                countView.text = "0"

                if (position == 0) {
                    fragment.ivNew2Dot = dot
                    fragment.tvNew2Count = countView
                } else {
                    fragment.ivRead2Dot = dot
                    fragment.tvRead2Count = countView
                }
                tab.customView = customView
            }
        }
    }
}
