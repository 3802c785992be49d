/*
 * Shows one board post with its answers and an editor for writing, editing or deleting answers.
 * onCreateView inflates the binding, parses the post from strParam and wires the buttons, the text
 * watcher and the attachment listener. It then builds the view model and adapter and registers
 * seven LiveData observers by index, each step only while the fragment is added. The detail
 * request is sent only when the view model holds no successful result yet. Answers arriving later
 * go through upsertAnswer, and clearInput resets the editor's text, edit flag, attachment list and
 * thumbnails in one step.
 */
package app.board.answer

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import ui.base.BaseFragment
import app.databinding.BoardDetailBaseBinding
import event.EventBus
import prefs.AppPrefs
import app.source.ReadRequestSender
import app.util.JsonParser
import factory.ViewModelFactory as AppViewModelFactory
import com.elnomex.apps.data.model.AppEvents
import com.elnomex.apps.data.model.BoardAnswerItem
import com.elnomex.apps.data.model.BoardDetailReq
import com.elnomex.apps.data.model.BoardItem
import com.elnomex.apps.data.model.BoardReadReq
import com.elnomex.apps.data.model.FileInfo
import com.elnomex.apps.data.source.remote.BoardDetailDataSource as BoardDetailRemoteDataSource
import com.elnomex.apps.ui.board.detail.BoardDetailViewModel
import com.elnomex.core.data.source.Result
import com.elnomex.core.list.WrapContentLinearLayoutManager
import com.elnomex.notification.R

class BoardDetailFragment : BaseFragment() {
    override val logTag: String = "Hankook_${BoardDetailFragment::class.java.simpleName}"

    lateinit var param: BoardItem
    lateinit var boardItem: BoardItem
    lateinit var binding: BoardDetailBaseBinding
    lateinit var viewModel: BoardDetailViewModel
    lateinit var adapter: BoardAnswerAdapter

    @JvmField
    var isEditing = false
    @JvmField
    val attachments = mutableListOf<FileInfo>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_board_detail, container, false)
        setFragmentView(binding.root)

        // Without a context, no listeners, view model or observers are set up, and only the bare
        // root is returned.
        if (context == null) return binding.root

        // Board and answer changes posted elsewhere update this screen.
        disposables.add(EventBus.observe().subscribe(EventSubscriber(this, 0)))

        // If JsonParser yields null, an empty BoardItem is used, so param is initialised past this
        // line; its uuid is then null and no detail request is sent below.
        param = JsonParser.fromJson(strParam, BoardItem::class.java, true) ?: BoardItem()

        getFragmentView()

        // The main layout starts hidden and is shown again by setLoadingVisible, which passes true
        // whatever its argument.
        animateVisibility(binding.layoutMain, false)

        binding.titleInclude.btnBack.setOnClickListener(ActionClickListener(this, 0))

        // Submit starts disabled; updateSendEnabled enables it once there is text or an attached
        // image.
        binding.editorInclude.submitButton.isEnabled = false
        binding.editorInclude.editText.addTextChangedListener(SendTextWatcher(this))

        binding.editorInclude.thumbnailsView.clearThumbnails()
        binding.editorInclude.thumbnailsView.setOnAttachmentChangeListener(AttachmentChangeListener(this))

        binding.editorInclude.fileButton.setOnClickListener(ActionClickListener(this, 1))
        // The answer is written, or while editing updated, from the editor's text and images.
        binding.editorInclude.submitButton.setOnClickListener(ActionClickListener(this, 2))
        binding.editorInclude.cancelButton.setOnClickListener(ActionClickListener(this, 3))

        if (isAdded) {
            binding.listInclude.recyclerview.apply {
                setHasFixedSize(true)
                layoutManager = WrapContentLinearLayoutManager(context)
                // With no item animator, notifyItemChanged in upsertAnswer redraws the row without
                // a change animation.
                itemAnimator = null
            }
        }

        if (isAdded) {
            viewModel = ViewModelProvider(
                this,
                AppViewModelFactory(requireActivity().application, this),
            )[BoardDetailViewModel::class.java]
        }

        if (isAdded) {
            adapter = BoardAnswerAdapter(viewModel, this)
            binding.listInclude.recyclerview.adapter = adapter
            // A placeholder header with empty strings and a zero count is shown until the real
            // post is bound.
            bindBoardItem(
                BoardItem().apply {
                    messageType = ""
                    createUserNm = ""
                    createUserOrgNm = ""
                    subject = ""
                    contents = ""
                    createDate = ""
                    answerCount = 0
                }
            )
            adapter.submitList(mutableListOf())
        }

        if (isAdded) {
            viewModel.loading.observe(viewLifecycleOwner) { setLoadingVisible(it) }
            val owner = viewLifecycleOwner
            LiveDataObserverHelper.observeData(this, 0, viewModel.dataLoading, owner)
            LiveDataObserverHelper.observeData(this, 1, viewModel.dataLoadingDeleteAnswer, owner)
            // The answer picked for editing or deleting.
            LiveDataObserverHelper.observeData(this, 2, viewModel.selectedAnswerData, owner)
            LiveDataObserverHelper.observeData(this, 3, viewModel.result, owner)
            LiveDataObserverHelper.observeData(this, 4, viewModel.writeAnswerResult, owner)
            LiveDataObserverHelper.observeData(this, 5, viewModel.editAnswerResult, owner)
            LiveDataObserverHelper.observeData(this, 6, viewModel.deleteAnswerResult, owner)
        }

        // A ViewModel that survives view recreation may already hold a Success, and then nothing
        // is requested again; without a uuid only the loading view is shown.
        if (viewModel.result.value !is Result.Success<*>) {
            val boardUuid = param.uuid
            if (boardUuid.isNullOrEmpty()) {
                setLoadingVisible(true)
            } else {
                val req = BoardDetailReq().apply { uuid = param.uuid }
                val repository = viewModel.repository
                repository.retryCount = 1
                (repository.firstSource as BoardDetailRemoteDataSource).submitDetail(req)
            }
        }
        return getFragmentView()
    }

    /**
     * Answers are matched by uuid, so a uuid the adapter already holds replaces that row instead
     * of adding a duplicate.
     */
    fun upsertAnswer(item: BoardAnswerItem) {
        val index = adapter.indexOfUuid(item.uuid)
        if (index < 0) {
            // For a new answer, the header count and param.answerCount both follow the adapter's
            // itemCount, e.g. 3 answers become 4, and the post is then marked read.
            adapter.addItems(listOf(item))
            binding.boardHeaderInclude.countText.text = adapter.itemCount.toString()
            param.answerCount = adapter.itemCount
            markAsRead()
        } else {
            // A new instance with the same field values replaces the old one, and only that row is
            // redrawn; the list fields are assigned, not copied element by element.
            val copy = BoardAnswerItem().apply {
                puuid = item.puuid
                uuid = item.uuid
                contents = item.contents
                createUserId = item.createUserId
                createUserNm = item.createUserNm
                createUserOrgNm = item.createUserOrgNm
                createDate = item.createDate
                fileList = item.fileList
                deleteList = item.deleteList
                files = item.files
            }
            adapter.items[index] = copy
            adapter.notifyItemChanged(index)
        }
    }

    fun showKeyboard() {
        val editText = binding.editorInclude.editText
        if (editText == null) return
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard request is posted on the edit text's queue 50 ms later rather than made at
        // once.
        editText.postDelayed({ imm.showSoftInput(editText, 0) }, 50)
    }

    /**
     * Resets every piece of input state together: edit flag, editing bar, text, attachment list
     * and thumbnails.
     */
    fun clearInput() {
        isEditing = false
        binding.editorInclude.layoutEditing.visibility = View.GONE
        binding.editorInclude.editText.setText("")
        attachments.clear()
        binding.editorInclude.thumbnailsView.clearThumbnails()
    }

    /** Leaves edit mode: the editing bar is hidden and the input cleared. */
    fun exitEditing() = clearInput()

    fun markAsRead() {
        // The local event is posted before the read request is sent, so other screens can update
        // their unread state without waiting for the server.
        EventBus.post(AppEvents.SetReadSingleNewMessage(param))

        val req = BoardReadReq().apply {
            // A null uuid is sent as an empty string inside a one-element list.
            uuidList = arrayListOf(param.uuid ?: "")
        }
        // The sender is given viewLifecycleOwner, so markAsRead needs a created view.
        ReadRequestSender(viewLifecycleOwner).send(req)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Preferences are initialised in onCreate, which runs before onCreateView.
        AppPrefs.load()
    }

    /**
     * Sending needs text or at least one attached image.
     */
    fun updateSendEnabled() {
        // For example, empty text with two attached images gives 0 > 0 false OR 2 > 0 true, so
        // submit is enabled; empty text with no images disables it.
        binding.editorInclude.submitButton.isEnabled =
            binding.editorInclude.editText.text.toString().isNotEmpty() ||
                binding.editorInclude.thumbnailsView.attachedImageCount > 0
    }

    /**
     * Copies the post's fields into the header views, with answerCount shown as text; upsertAnswer
     * later overwrites only the count.
     */
    fun bindBoardItem(item: BoardItem) {
        binding.boardHeaderInclude.personItem.nameText.text = item.createUserNm
        binding.boardHeaderInclude.personItem.deptText.text = item.createUserOrgNm
        binding.boardHeaderInclude.tvType.text = item.systemTypeNm
        binding.boardHeaderInclude.tvTitle.text = item.subject
        binding.boardHeaderInclude.tvMessage.text = item.contents
        binding.boardHeaderInclude.tvDatetime.text = item.createDate
        binding.boardHeaderInclude.countText.text = item.answerCount.toString()
    }

    /** The answer list has no attachment bar here. */
    fun hideAttachmentBar() {
    }

    fun setLoadingVisible(visible: Boolean) {
        // Returns early once the fragment is detached, so late LiveData callbacks do not touch
        // the binding.
        if (!isAdded) return
        animateVisibility(binding.layoutMain, true)
        // Only the empty view follows the argument; the main layout is shown either way.
        binding.emptyViewInclude.root.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
