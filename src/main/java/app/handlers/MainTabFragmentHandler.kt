/*
 * Handles the same event types as the main-screen handler, apart from the app-bar message, for a
 * fragment with a single tab strip. Opening a board item replaces a child fragment with the detail
 * screen instead of showing a popup. SetLastSeenBoardItemMessage stores the item on the fragment
 * instead of being ignored.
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
import app.factory.FragmentFactory
import io.reactivex.rxjava3.functions.Consumer
import prefs.AppPrefs
import app.source.LogoutRepository
import app.util.CountFormatter
import app.util.JsonParser
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.elnomex.apps.data.model.AppEvents.OpenBoardDetailMessage
import com.elnomex.apps.data.model.AppEvents.OpenSettingMessage
import com.elnomex.apps.data.model.AppEvents.SetLastSeenBoardItemMessage
import com.elnomex.apps.data.model.AppEvents.UpdateBoardCountMessage
import com.elnomex.apps.data.model.BoardItem
import com.elnomex.apps.ui.main.MainTabFragment
import com.elnomex.notification.R

/**
 * Handles app events for [MainTabFragment] and builds the custom views of its tabs.
 */
class MainTabFragmentHandler(
    val fragment: MainTabFragment,
    @Suppress("UNUSED_PARAMETER") variant: Int
) : Consumer<Any>, TabLayoutMediator.TabConfigurationStrategy {

    /**
     * Dispatches on the runtime type of obj, and unmatched objects are ignored.
     */
    override fun accept(obj: Any) {
        if (obj is RefreshFailedEvent) {
            // Logs out, then reloads the session, and shows the expiry dialog only if none
            // remains.
            LogoutRepository(fragment.viewLifecycleOwner).logout()

            AppPrefs.loadSession()
            if (!AppPrefs.hasSession()) {
                fragment.showTokenExpiredDialog()
            }
        } else if (obj is UpdateBoardCountMessage) {
            val isNew = (obj.position == 0)
            val isRead = (obj.position == 1)

            // needRefresh replaces the total, otherwise addCount is a delta, clamped at 0:
            // newCount 2, addCount 4, needRefresh false gives 6.
            var newCount = if (obj.needRefresh) obj.addCount else (fragment.newCount + obj.addCount)
            newCount = if (newCount < 0) 0 else newCount

            if (isNew) {
                fragment.newCount = newCount
                fragment.tvNew1Count.text = CountFormatter.format(fragment.newCount)
                fragment.ivNew1Dot.visibility = if (fragment.newCount > 0) View.VISIBLE else View.INVISIBLE

                // Read-dot visibility is recomputed whenever the new count changes.
                fragment.updateReadDotVisibility()
            }
            if (isRead) {
                // Same rule for the read total; the read dot is always hidden afterwards.
                val readCount = if (obj.needRefresh) obj.addCount else (fragment.readCount + obj.addCount)
                fragment.readCount = if (readCount < 0) 0 else readCount

                fragment.tvRead1Count.text = CountFormatter.format(fragment.readCount)
                fragment.ivRead1Dot.visibility = View.INVISIBLE
            }
            // Runs after every count message, even for positions other than 0 and 1.
            fragment.fadeIn(fragment.binding.frameContent, true, 500L)
        } else if (obj is SetLastSeenBoardItemMessage<*>) {
            if (obj.data is BoardItem) {
                // Positions other than 0 and 1 all map to key -1, so a later such item overwrites
                // an earlier one.
                val pos = when (obj.position) {
                    0 -> 0
                    1 -> 1
                    else -> -1
                }
                fragment.boardItems.put(pos, obj.data as BoardItem)
            }
        } else if (obj is OpenBoardDetailMessage<*>) {
            if (obj.data is BoardItem) {
                val encoded = JsonParser.toJson(obj.data)

                EventBus.post(
                    SetLastSeenBoardItemMessage(
                        obj.position,
                        obj.data as BoardItem
                    )
                )

                // The argument writes use safe calls, so they are skipped if the created fragment
                // has no arguments bundle.
                val detailFragment = FragmentFactory.create("BoardDetailFragment")
                detailFragment.arguments?.putInt("callbackId", 3000004)
                detailFragment.arguments?.putString("strParam", encoded)
                detailFragment.arguments?.putString("strSubParam", "")
                detailFragment.arguments?.putString("strNotiParam", "")

                // replace swaps out whatever occupies fragment_inside_container, and this
                // transaction adds no back stack entry.
                val transaction = fragment.childFragmentManager.beginTransaction()
                transaction
                    .replace(R.id.fragment_inside_container, detailFragment)
                transaction.commit()
            }
        } else if (obj is OpenSettingMessage) {
            fragment.openSettingScreen()

        } else if (obj is NotificationClickEvent) {
            fragment.handleNotificationClick(obj.value)

        } else if (obj is LanguageChangeEvent) {
            AppPrefs.clearSession()
            fragment.navigateToMain()
        }
    }

    /**
     * variant is not consulted; position 0 is wired as the new tab and every other position as the
     * read tab, with the dot GONE and the count "0" until updated.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
            val tabLayoutId = if (position == 0) R.layout.inc_tab_item1_l else R.layout.inc_tab_item1_r
            val customView: View =
                    (LayoutInflater.from(fragment.context)
                            .inflate(tabLayoutId, fragment.binding.tabLayout, false))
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

}
