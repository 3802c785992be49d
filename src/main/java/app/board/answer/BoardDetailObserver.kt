/*
 * Dispatches LiveData updates for a board detail screen to the fragment, choosing the handling by
 * the kind number fixed at construction. Kinds 0 and 1 hide the attachment bar, and kind 2 either
 * enters edit mode for an answer or clears the input. Kinds 3 to 5 and the fallback take a Result
 * whose success payload is a JSON string parsed with JsonParser. Those branches load the board
 * detail, post a new answer, update an answer or delete one, and they report through the fragment,
 * the EventBus subject or a toast.
 */
package app.board.answer

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import event.ConnectionStatusEvent
import event.EventBus
import app.util.ErrorLogger
import app.util.JsonParser
import com.elnomex.apps.content.AppApplication
import com.elnomex.apps.data.model.AppEvents
import com.elnomex.apps.data.model.BoardAnswerItem
import com.elnomex.apps.data.model.BoardAnswerWriteRes
import com.elnomex.apps.data.model.BoardDetailRes
import com.elnomex.apps.data.model.BoardItem
import com.elnomex.core.data.source.Result
import com.elnomex.notification.R

/**
 * Because kind is fixed here, each observed source needs its own instance built with the matching
 * number; any kind outside 0 to 5 is handled as a delete result.
 */
class BoardDetailObserver(val fragment: BoardDetailFragment, val kind: Int): Observer<Any> {
    /**
     * The value is cast without a check in every branch, so a value of the wrong type throws
     * ClassCastException instead of being skipped.
     */
    override fun onChanged(value: Any) {
        when (kind) {
            0 -> {
                // Only the cast matters; whether the Boolean is true or false, the bar is hidden.
                value as Boolean
                fragment.hideAttachmentBar()
            }
            1 -> {
                value as Boolean
                fragment.hideAttachmentBar()
            }
            2 -> {
                val event = value as BoardAnswerItem
                // A requestType other than "E" or "D" leaves the screen unchanged.
                when (event.requestType) {
                    "E" -> {
                        fragment.isEditing = true
                        val binding = fragment.binding
                        binding.editorInclude.layoutEditing.setVisibility(View.VISIBLE)
                        binding.editorInclude.editContents.setText(event.contents)
                        // Clearing both the attachment list and the thumbnails before refilling
                        // them keeps the two in step, so files from an earlier edit do not linger.
                        fragment.attachments.clear()
                        binding.editorInclude.thumbnails.clearThumbnails()
                        event.fileList?.let { list ->
                            for (fileInfo in list) {
                                fragment.attachments.add(fileInfo)
                                // A file with a null link still gets a thumbnail, passed an empty
                                // string, and its runnable still carries the full file info.
                                binding.editorInclude.thumbnails
                                    .addImage(fileInfo.link ?: "", OpenFileRunnable(fragment, fileInfo))
                            }
                        }
                    }
                    "D" -> {
                        fragment.clearInput()
                    }
                }
            }
            3 -> {
                val result = value as Result<*>
                when (result) {
                    is Result.Success<*> -> {
                        var item: BoardItem? = null
                        JsonParser.fromJson(result.data as String, BoardDetailRes::class.java)?.let {
                            it.data?.let { boardItem ->
                                item = boardItem
                                fragment.boardItem = boardItem
                                fragment.viewModel.answerContent = boardItem.uuid ?: ""
                                fragment.bindBoardItem(boardItem)
                                // A null answerList submits an empty list, so old answers are
                                // cleared instead of kept.
                                fragment.adapter.submitList(boardItem.answerList ?: arrayListOf())
                                fragment.markAsRead()
                            }
                        }
                        item ?: run {
                            Toast.makeText(AppApplication.getAppContext(), AppApplication.getAppContext().getString(
                                R.string.error_message_invalid_data), Toast.LENGTH_LONG).show()
                        }
                        // The main layout is revealed whether or not the data was valid, so the
                        // screen never stays hidden after a successful response.
                        fragment.animateVisibility(fragment.binding.layoutMain, true)
                    }
                    is Result.Failure -> {
                        ErrorLogger.log(result.exception)
                        fragment.animateVisibility(fragment.binding.layoutMain, true)
                        // The loading indicator is turned off only on this failure path.
                        fragment.setLoadingVisible(false)
                    }
                }
            }
            4 -> {
                val result = value as Result<*>
                when (result) {
                    is Result.Success<*> -> {
                        // The fallback toast runs when the let chain yields null, which happens
                        // when the parse returns null or the response data is missing.
                        JsonParser.fromJson(result.data as String, BoardAnswerWriteRes::class.java)?.let { response ->
                            response.data?.let { item ->
                                fragment.clearInput()
                                fragment.showKeyboard()
                                EventBus.subject.onNext(AppEvents.UpdateBoardAnswerItemMessage(item))
                                val binding = fragment.binding
                                val recycler = binding.listInclude.recyclerview
                                val appBar = binding.appBar
                                // Scroll to the last item when it is not completely visible
                                if ((recycler.adapter?.itemCount ?: 0) > 0) {
                                    val count = recycler.adapter?.itemCount ?: 0
                                    val last = count - 1
                                    // A layout manager that is not a LinearLayoutManager makes the
                                    // safe cast null, and the scroll is skipped.
                                    val layoutManager = (recycler.layoutManager as? LinearLayoutManager)
                                    layoutManager?.let { manager ->
                                        val lastCompletelyVisiblePosition = manager.findLastCompletelyVisibleItemPosition()
                                        if (lastCompletelyVisiblePosition < last) {
                                            appBar?.setExpanded(false)
                                            recycler.scrollToPosition(last)
                                        }
                                    }
                                }
                            }
                        } ?: run {
                            Toast.makeText(AppApplication.getAppContext(), AppApplication.getAppContext().getString(
                                R.string.error_message_invalid_data), Toast.LENGTH_LONG).show()
                        }
                        // Connection status false is posted after every success, valid data or
                        // not, as well as on failure.
                        EventBus.subject.onNext(ConnectionStatusEvent(false))
                    }
                    is Result.Failure -> {
                        ErrorLogger.log(result.exception)
                        EventBus.subject.onNext(ConnectionStatusEvent(false))
                    }
                }
            }
            5 -> {
                val result = value as Result<*>
                when (result) {
                    is Result.Success<*> -> {
                        JsonParser.fromJson(result.data as String, BoardAnswerWriteRes::class.java)?.let { response ->
                            response.data?.let { item ->
                                fragment.clearInput()
                                fragment.showKeyboard()
                                // This edit path updates the answer through the fragment directly
                                // rather than publishing an update event as the posting branch
                                // does.
                                fragment.upsertAnswer(item)
                            }
                        } ?: run {
                            Toast.makeText(
                                AppApplication.getAppContext(), AppApplication.getAppContext().getString(
                                    R.string.error_message_invalid_data
                                ), Toast.LENGTH_LONG
                            ).show()
                        }
                        EventBus.subject.onNext(ConnectionStatusEvent(false))
                    }
                    is Result.Failure -> {
                        ErrorLogger.log(result.exception)
                        EventBus.subject.onNext(ConnectionStatusEvent(false))
                    }
                }
            }
            else -> {
                val result = value as Result<*>
                when (result) {
                    is Result.Success<*> -> {
                        // This delete branch publishes no ConnectionStatusEvent on success or
                        // failure, unlike kinds 4 and 5.
                        JsonParser.fromJson(result.data as String, BoardAnswerWriteRes::class.java)?.let { response ->
                            response.data?.let { item ->
                                fragment.clearInput()
                                EventBus.subject.onNext(AppEvents.DeleteBoardAnswerItemMessage(item))
                            }
                        } ?: run {
                            Toast.makeText(AppApplication.getAppContext(), AppApplication.getAppContext().getString(
                                R.string.error_message_invalid_data), Toast.LENGTH_LONG).show()
                        }
                    }
                    is Result.Failure -> {
                        // A failed delete is only logged, with no toast or screen change.
                        ErrorLogger.log(result.exception)
                    }
                }
            }
        }
    }
}
