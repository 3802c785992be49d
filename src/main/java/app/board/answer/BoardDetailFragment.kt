package app.board.answer

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import ui.base.BaseFragment
import app.databinding.MainBaseBinding
import event.EventBus
import mvvm.EventObserver
import prefs.AppPrefs
import app.prefs.LayoutOptions
import app.resource.MessageTypeIcons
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

    private lateinit var param: BoardItem
    private lateinit var binding: MainBaseBinding
    private lateinit var viewModel: BoardDetailViewModel
    private lateinit var adapter: BoardAnswerAdapter

    private var isEditing = false
    private val attachments = mutableListOf<FileInfo>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = MainBaseBinding.inflate(inflater)
        setRootLayout(binding.root)

        if (context == null) return binding.root

        // SendMessage is routed by isEditing: while editing it updates the answer named by the
        // event's uuid, otherwise it writes a new answer under the current board. The input is
        // cleared after either path, which also leaves edit mode.
        disposables.add(
            EventBus.listen().subscribe { event ->
                if (event is AppEvents.SendMessage) {
                    if (isEditing) {
                        viewModel.updateAnswer(event.uuid, event.item)
                    } else {
                        viewModel.writeAnswer(param.uuid, event.item)
                    }
                    clearInput()
                }
            }
        )

        // Falls back to an empty BoardItem so param is always initialised. An item without a uuid
        // then takes the loading-only branch below instead of requesting details.
        param = JsonParser.fromJson(argsJson, BoardItem::class.java, true) ?: BoardItem()

        getRootLayout()

        // Hidden until the first setLoadingVisible call, which makes it visible again whether
        // loading is shown or not.
        setLayoutVisible(binding.layoutMain, false)

        binding.editorInclude.moreLabel.text = getString(R.string.alerts_more)
        binding.editorInclude.moreButton.setOnClickListener { editOptions() }
        if (LayoutOptions.isCompact()) {
            binding.editorInclude.moreDivider.visibility = View.GONE
        }

        binding.titleInclude.submitButton.isEnabled = false
        binding.titleInclude.chatInput.addTextChangedListener(
            onTextChanged = { _, _, _, _ -> updateSendEnabled() }
        )

        binding.titleInclude.thumbnailsView.reset()
        binding.titleInclude.thumbnailsView.setOnAttachmentChangeListener { files ->
            onAttachmentChanged(files)
        }

        binding.titleInclude.fileButton.setOnClickListener {
            FileSelector.withContext(this).request(
                FileSelector.Builder.builder().maxSelectable(AnswerInput.MAX_UPLOAD_FILE_COUNT)
            )
        }
        binding.titleInclude.submitButton.setOnClickListener {
            if (isEditing) {
                // In edit mode, reserved files are removed before the send request is posted.
                FileUtils.removeReservedFiles(context)
            }
            // The actual write or update happens when the resulting SendMessage event comes back
            // through the bus subscription above.
            EventBus.post(AppEvents.RequestMessageSend(null))
        }
        binding.titleInclude.cancelButton.setOnClickListener { onCancelClick() }

        if (isAdded) {
            binding.listInclude.recyclerView.apply {
                setHasFixedSize(true)
                layoutManager = WrapContentLinearLayoutManager(context)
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
            binding.listInclude.recyclerView.adapter = adapter
            // A blank placeholder clears the header fields and shows an answer count of 0 until
            // the detail result arrives.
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
            viewModel.itemChanged.observe(viewLifecycleOwner) { upsertAnswer(it) }

            // markAsRead runs for every event, but only an event for the board shown here replaces
            // the header and param.
            viewModel.observeEvent(
                EventObserver { item ->
                    markAsRead()
                    if (item != null && item.uuid == param.uuid) {
                        bindBoardItem(item)
                        param = item
                    }
                }
            )
            viewModel.selectedAnswerData?.let { selected ->
                selected.observe(
                    viewLifecycleOwner,
                    Observer { item ->
                        if (item != null) {
                            showEditor(item)
                            showKeyboard()
                        }
                    },
                )
            }

            viewModel.result.observe(viewLifecycleOwner) { res ->
                if (res is Result.Success<*>) {
                    // A success result whose data is not a BoardItem still hides the loading view
                    // but leaves the screen unchanged.
                    val item = res.data as? BoardItem
                    if (item != null) {
                        param = item
                        bindBoardItem(item)
                        // A null answer list is shown as an empty list.
                        adapter.submitList(item.answerList ?: mutableListOf())
                    }
                    setLoadingVisible(false)
                }
            }

            viewModel.resultWriteAnswer.observe(viewLifecycleOwner) { res ->
                sendResultToast(res, R.string.toast_send)
            }
            viewModel.resultEditAnswer.observe(viewLifecycleOwner) { res ->
                sendResultToast(res, R.string.toast_modify)
            }
            viewModel.resultDeleteAnswer.observe(viewLifecycleOwner) { res ->
                sendResultToast(res, R.string.toast_del)
            }
        }

        // The fetch is skipped when the ViewModel already holds a successful result, so a
        // recreated view reuses it instead of requesting again.
        if (viewModel.result.value !is Result.Success<*>) {
            val boardUuid = param.uuid
            // Without a board uuid no request is sent and the spinner stays visible.
            if (boardUuid.isNullOrEmpty()) {
                setLoadingVisible(true)
            } else {
                val req = BoardDetailReq().apply { uuid = param.uuid }
                val repository = viewModel.getBoardDetailRepository()
                // Limits this detail request to a retry count of 1.
                repository.retryCount = 1
                (repository.firstSource as BoardDetailRemoteDataSource).submitDetail(req)
            }
        }
        return getRootLayout()
    }

    /**
     * Inserts or replaces by uuid. A new uuid is appended, and both the header count and
     * param.answerCount are taken from the adapter's itemCount. An existing uuid is replaced in
     * place and only that row is rebound.
     */
    private fun upsertAnswer(item: BoardAnswerItem) {
        val e = adapter.indexOfUuid(item.uuid)
        if (e < 0) {
            adapter.addItem(item, false, false)
            binding.boardHeaderInclude.answerCount.text = adapter.itemCount.toString()
            param.answerCount = adapter.itemCount
            markAsRead()
        } else {
            // A fresh object with the fields copied across is stored rather than the incoming
            // instance.
            val ni = BoardAnswerItem().apply {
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
            adapter.items[e] = ni
            adapter.notifyItemChanged(e)
        }
    }

    private fun showEditor(item: BoardAnswerItem) {
        // Sets edit mode, so the next SendMessage becomes an update rather than a new answer.
        isEditing = true
        binding.titleInclude.cancelButton.visibility = View.VISIBLE
        binding.titleInclude.chatInput.text =
            Editable.Factory.getInstance().newEditable(item.contents ?: "")
        showKeyboard()
    }

    private fun showKeyboard() {
        val editText = binding.titleInclude.chatInput
        if (editText == null) return
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard request is posted to the view with a 50 ms delay instead of being called
        // directly.
        editText.postDelayed({ imm.showSoftInput(editText, 0) }, 50)
    }

    private fun onCancelClick() {
        clearInput()
    }

    /**
     * Resets every piece of input state together: edit flag, cancel button, text, attachment list
     * and thumbnails.
     */
    private fun clearInput() {
        isEditing = false
        binding.titleInclude.cancelButton.visibility = View.GONE
        binding.titleInclude.chatInput.setText("")
        attachments.clear()
        binding.titleInclude.thumbnailsView.reset()
    }

    private fun markAsRead() {
        EventBus.post(AppEvents.SetReadSingleNewMessage(param))

        val req = BoardReadReq().apply {
            // A null board uuid is sent as an empty string so the list always holds exactly one
            // entry.
            uuidList = arrayListOf(param.uuid ?: "")
        }
        ReadRequestSender(viewLifecycleOwner).send(req)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Preferences are initialised in onCreate, which runs before onCreateView reads
        // LayoutOptions.
        AppPrefs.init()
    }

    private fun editOptions() {
        if (!isAdded) return
        val items = arrayOf(
            TitleActionOption(
                0,
                getString(R.string.board_question_attach_file_option),
                R.drawable.selector_action_option,
            ),
            TitleActionOption(
                1,
                getString(R.string.board_question_attachments_option),
                R.drawable.selector_action_option,
            ),
        )
        OptionBottomDialog(getString(R.string.alerts_more), items) { _, which ->
            when (which) {
                0 -> FileSelector.withContext(this).request(
                    FileSelector.Builder.builder().maxSelectable(AnswerInput.MAX_UPLOAD_FILE_COUNT)
                )

                1 -> ShowAttachmentsView.show(this, AnswerInput.MAX_UPLOAD_FILE_COUNT)
            }
        }.show()
    }

    /**
     * Only the text decides this; attachments alone never enable the submit button.
     */
    private fun updateSendEnabled() {
        binding.titleInclude.submitButton.isEnabled =
            binding.titleInclude.chatInput.text.toString().isNotEmpty()
    }

    private fun onAttachmentChanged(attachments: List<FileInfo>) {
        // Replaces the whole list with the view's current set rather than merging, so removals in
        // the thumbnails view are reflected here.
        this.attachments.apply {
            clear()
            addAll(attachments)
        }
    }

    private fun bindBoardItem(item: BoardItem) {
        binding.boardHeaderInclude.messageTypeIcon.setImageResource(
            MessageTypeIcons.iconFor(item.messageType),
        )
        binding.boardHeaderInclude.userInfo.userName.text = item.createUserNm
        binding.boardHeaderInclude.userInfo.userOrg.text = item.createUserOrgNm
        binding.boardHeaderInclude.systemTypeName.text = item.systemTypeNm
        binding.boardHeaderInclude.subject.text = item.subject
        binding.boardHeaderInclude.contents.text = item.contents
        binding.boardHeaderInclude.createDate.text = item.createDate
        binding.boardHeaderInclude.answerCount.text = item.answerCount.toString()
    }

    private fun hideAttachmentBar() {
        if (!isAdded) return
        binding.listInclude.attachmentBar.barView.visibility = View.GONE
    }

    private fun setLoadingVisible(visible: Boolean) {
        // Both this and hideAttachmentBar return early once the fragment is detached, so late
        // LiveData callbacks do not touch the binding.
        if (!isAdded) return
        setLayoutVisible(binding.layoutMain, true)
        binding.emptyViewInclude.loadingView.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
