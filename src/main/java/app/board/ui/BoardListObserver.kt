/*
 * Drives a BoardListFragment from LiveData, choosing the behaviour by a kind fixed at
 * construction: 0 toggles the empty view, 1 toggles the refresh spinner, 2 handles a list load,
 * and any other value handles a mark-all-read result. A list load parses the JSON and advances the
 * view model's page. It fills the adapter, then posts count, last-seen and possibly open-detail
 * events on EventBus. Mark-all-read marks every adapter row, zeroes the tab count and requests a
 * list refresh.
 */
package app.board.ui

import android.widget.Toast
import androidx.lifecycle.Observer
import event.EventBus
import app.prefs.TwoPaneMode
import app.util.ErrorLogger
import app.util.JsonParser
import com.elnomex.apps.content.AppApplication
import com.elnomex.apps.data.model.AppEvents
import com.elnomex.apps.data.model.BoardItem
import com.elnomex.apps.data.model.BoardListRes
import com.elnomex.core.data.source.Result
import com.elnomex.notification.R

class BoardListObserver(val fragment: BoardListFragment, val kind: Int) : Observer<Any> {
    override fun onChanged(value: Any) { when (kind) {
        0 -> { fragment.setEmptyVisible(value as Boolean) }
        1 -> { fragment.binding.swipeRefresh.isRefreshing = value as Boolean }
        2 -> { val result = value as Result<*>; if (result is Result.Success<*>) {
            val json = result.data as String
            val response = JsonParser.fromJson(json, BoardListRes::class.java)
            val displayResult = response?.data?.let {

            val adapter = fragment.adapter
            val listItems = it.listItems
            // nextPage runs before the isActive check; when active, old items are cleared and the
            // list is scrolled to the top, so the new page replaces them rather than being
            // appended.
            adapter.viewModel.nextPage()
            if (adapter.viewModel.isActive()) {
                adapter.items.clear()
                adapter.notifyDataSetChanged()
                adapter.recyclerView?.scrollToPosition(0)
            }
            adapter.addItems(listItems)
            // Tab 0 reports newCnt and tab 1 readCnt, each falling back to 0 when sum is missing;
            // for example, tab 1 with readCnt 5 posts 5, and any other tab posts 0.
            val count = when (fragment.param.tabPosition) {
                0 -> it.sum?.newCnt ?: 0
                1 -> it.sum?.readCnt ?: 0
                else -> 0
            }
            EventBus.subject.onNext(AppEvents.UpdateBoardCountMessage(fragment.param.tabPosition, true, count))
            val item =
                if (it.listItems.size > 0) it.listItems[0] else BoardItem()
            if (fragment.viewModel.isActive()) {
                EventBus.subject.onNext(
                    AppEvents.SetLastSeenBoardItemMessage(fragment.param.tabPosition, item)
                )
            }
            if (TwoPaneMode.isEnabled) {
                // The detail opens automatically only in two-pane mode and when this tab is
                // the current page.
                if (fragment.viewModel.isActive() && fragment.param.tabPosition == fragment.page) {
                    EventBus.subject.onNext(
                        AppEvents.OpenBoardDetailMessage(item, fragment.param.tabPosition)
                    )
                }
            }
            Unit
            }
            // A toast appears only when the response or its data is null; the content layout is
            // shown either way.
            if (displayResult == null) {
                val errorMessage = AppApplication.getContext().getString(R.string.error_message_invalid_data)
                Toast.makeText(AppApplication.getContext(), errorMessage, Toast.LENGTH_LONG).show()
            }
            fragment.showLayout(fragment.binding.layoutContent, true)
        } else if (result is Result.Failure) { ErrorLogger.log(result.exception) } }
        else -> { val result = value as Result<*>; if (result is Result.Success<*>) { if (fragment.adapter.itemCount > 0) {   for ((index, _) in fragment.adapter.items.withIndex()) { fragment.adapter.markAsRead(index) };   EventBus.subject.onNext(AppEvents.UpdateBoardCountMessage(fragment.param.tabPosition, true, 0)); EventBus.subject.onNext(AppEvents.RefreshBoardListMessage(false, true)); val context = AppApplication.getContext(); Toast.makeText(context, context.getString(R.string.all_read_notifications), Toast.LENGTH_SHORT).show() } } else if (result is Result.Failure) { ErrorLogger.log(result.exception) } }
    } }
}
