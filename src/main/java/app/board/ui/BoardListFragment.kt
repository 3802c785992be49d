/*
 * Shows a list of board notifications inside a swipe-to-refresh layout, filtered by a read-state
 * tab taken from a JSON bundle parameter. onCreateView inflates the binding, subscribes a bus
 * handler, prepares the recycler view, builds the view model through a factory, wires the adapter
 * and LiveData observers, then requests data. The handlers, observers and adapter all receive this
 * fragment, so they share its binding, param and view model. requestBoardList reads the view
 * model's repository, so it must run only after viewModel is assigned.
 */
package app.board.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import ui.base.BaseFragment
import base.TopButtonScrollListener
import com.elnomex.apps.data.model.BoardListReq
import com.elnomex.apps.data.model.BundleParam
import com.elnomex.apps.data.source.remote.BoardListDataSource as BoardListRemoteDataSource
import com.elnomex.apps.ui.board.list.BoardListViewModel
import com.elnomex.core.data.source.Result
import com.elnomex.core.list.WrapContentLinearLayoutManager
import com.elnomex.notification.R
import app.databinding.SwipeRefreshBaseBinding as FragmentBoardListBinding
import event.EventBus
import factory.ViewModelFactory
import listener.ScrollTopClickListener
import mvvm.EventObserver
import prefs.AppPrefs
import app.util.JsonParser

class BoardListFragment : BaseFragment() {

    lateinit var binding: FragmentBoardListBinding
    lateinit var param: BundleParam
    lateinit var viewModel: BoardListViewModel
    lateinit var adapter: BoardListAdapter
    override val logTag = "Acme_" + BoardListFragment::class.java.simpleName

    /**
     * Starts at INITIAL_INDEX (0); requestBoardList sets the repository's own page to 1 instead of
     * using this field.
     */
    var page: Int = INITIAL_INDEX

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppPrefs.load()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        // Inflated with no parent and not attached; setFragmentView passes the root to the base
        // fragment.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_board_list, null, false)
        setFragmentView(binding.root)

        // With no context, returns before any subscription, parsing or view model setup, leaving
        // param and viewModel unassigned.
        if (context == null) {
            return binding.root
        }

        disposables.add(EventBus.getInstance().subscribe(BoardListEventHandler(this, 1)))
        // A null parse result falls back to a default BundleParam, so param is always set past
        // this point.
        param = JsonParser.fromJson(strParam, BundleParam::class.java, true) ?: BundleParam()
        setupToolbar()
        animateVisibility(binding.layoutContent, false)
        if (isAdded) {
            val list = binding.listInclude.recyclerview
            list.setHasFixedSize(true)
            list.layoutManager = WrapContentLinearLayoutManager(list.context)
            // With no item animator, list updates apply without change animations.
            list.itemAnimator = null
            binding.swipeRefresh.setOnRefreshListener(
                BoardListEventHandler(this, 0)
            )
        }

        if (isAdded) {
            val application = requireActivity().application
            val factory = ViewModelFactory(application, this)
            // The view model is scoped to this fragment, so it outlives a recreated view and can
            // still hold a cached result.
            viewModel = ViewModelProvider(this, factory)[BoardListViewModel::class.java]
        }
        // Shows or hides the top button depending on the scroll position.
        binding.listInclude.recyclerview.addOnScrollListener(
            TopButtonScrollListener(
                binding.listInclude.recyclerview, binding.fab
            )
        )

        binding.fab.setOnClickListener(ScrollTopClickListener(this))

        if (isAdded) {
            // Created after the view model because the adapter is built with it.
            adapter = BoardListAdapter(viewModel, this)
            binding.listInclude.recyclerview.adapter = adapter
        }

        if (isAdded) {
            // Each observer is tied to viewLifecycleOwner, so it stops when the view is destroyed.
            viewModel.empty.observe(viewLifecycleOwner,
                BoardListObserver(this, 0))

            // Indicates whether a request to the server is in progress.
            viewModel.loading.observe(viewLifecycleOwner,
                BoardListObserver(this, 1))

            // Item click events, bound to the view so a recreated view observes them once.
            viewModel.eventData.observe(viewLifecycleOwner,
                EventObserver(BoardItemClickListener(this)))

            viewModel.result.observe(viewLifecycleOwner,
                BoardListObserver(this, 2))

            // The read state of the items has changed.
            viewModel.resultRead.observe(viewLifecycleOwner,
                BoardListObserver(this, 3))
        }
        // Only request the list when no successful result is cached yet.
        if (viewModel.result.value !is Result.Success<*>) {
            requestBoardList()
        }

        // setupToolbar runs a second time here, and its return value becomes the fragment's view.
        return setupToolbar()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The bus subscription made in onCreateView ends with the view, so a recreated view
        // subscribes once.
        disposables.clear()
    }

    // Resets the data source to the first page and requests the list filtered by read state.
    fun requestBoardList() {
        // Tab position 1 gives "Y"; any other position, including a default BundleParam's, gives
        // "N".
        val readYn = if (param.tabPosition == 1) "Y" else "N"
        val req = BoardListReq()
        req.readYn = readYn
        val dataSource = viewModel.repository
        // Setting page to 1 before submitting makes each request start from the first page again.
        dataSource.page = 1
        (dataSource.firstSource as BoardListRemoteDataSource).submitList(req)
    }

    fun setEmptyVisible(isVisible: Boolean) {
        // Returns early when detached because getString needs the fragment's context.
        if (isAdded.not()) return
        binding.listInclude.incEmpty.layoutEmpty.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.listInclude.incEmpty.tvEmpty.text = getString(R.string.no_new_notifications)
        // Pull-to-refresh is off while the empty view is showing and on otherwise.
        binding.swipeRefresh.isEnabled = isVisible.not()
    }

    companion object {
        const val INITIAL_INDEX = 0
    }


}
