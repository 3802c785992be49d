/*
 * Base fragment that reads the arguments BaseActivity.navigateToGraph passes and shares the host's
 * result intent, so the host's result carries this fragment's callbackId. Subclasses can supply a
 * back action, which is registered for the lifetime of each view. Helpers store the root view,
 * toggle visibility with an optional fade, and scroll a list to its top. showPopup launches
 * MainPopupActivity with the same extras BaseActivity reads, and it delivers that activity's
 * result to a callback.
 */
package ui.base

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import event.ConnectionStatusEvent
import event.EventBus
import com.elnomex.apps.ui.main.MainPopupActivity
import com.elnomex.core.rx.DisposableLifecycle
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import prefs.AppPrefs
import common.HasLogTag

abstract class BaseFragment : Fragment(), HasLogTag {
    /**
     * Set through setFragmentView or setRootView; any getter throws until one of them has been
     * called.
     */
    private lateinit var fragmentView: View
    /**
     * Subscriptions added here are cleared and disposed in onDestroy.
     */
    protected val disposables = DisposableLifecycle(lifecycle).disposables
    var callbackId = BaseActivity.DEFAULT_CODE
    var strParam: String? = null
    var notiParam: String? = null
    /**
     * Assigned in onCreate; it is the host's intent when the host is a BaseActivity.
     */
    lateinit var resultIntent: Intent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments the value is DEFAULT_CODE, and when the arguments lack the key, getInt
        // also returns 0.
        callbackId = if (arguments != null) requireArguments().getInt("callbackId") else BaseActivity.DEFAULT_CODE
        strParam = arguments?.getString("strParam") ?: ""
        arguments?.getString("strSubParam")
        notiParam = arguments?.getString("strNotiParam") ?: ""
        logTag

        // When the intent is shared, this callbackId overwrites the host's value. For example, if
        // the host set 3 and this fragment has 5, the host finishes with 5.
        resultIntent = if (activity is BaseActivity) (activity as BaseActivity).resultIntent else Intent()
        resultIntent.putExtra("callbackId", callbackId)

        // The session is extended only when the fragment is added and the argument is explicitly
        // true.
        if (isAdded)
            if (arguments?.getBoolean("extendSessionExpiration", false) ?: false)
                AppPrefs.extendSession()
    }


    fun getFragmentView(): View = fragmentView

    fun setFragmentView(view: View) {
        fragmentView = view
    }

    fun setRootView(view: View) = setFragmentView(view)

    fun getRootView(): View = getFragmentView()

    fun setupToolbar(): View = getFragmentView()

    /**
     * Subclasses return a non-null action to take back presses; null leaves back handling to the
     * activity.
     */
    open fun getBackAction(): Action? = null


    override fun onDestroy() {
        disposables?.clear()
        disposables?.dispose()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Because the callback is bound to viewLifecycleOwner, it is removed when the view is
        // destroyed and added again on each new view.
        getBackAction()?.let {
            val callback = BackPressCallback(it)
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
        }
    }

    fun scrollToTopIfNeeded(recyclerView: androidx.recyclerview.widget.RecyclerView) {
        // A null or empty adapter, or a layout manager that is not a LinearLayoutManager, leaves
        // the list alone.
        if ((recyclerView.adapter?.itemCount ?: 0) > 0) {
            val layoutManager = recyclerView.layoutManager as? androidx.recyclerview.widget.LinearLayoutManager ?: return
            // The scroll happens only when item 0 is the first visible item, which re-aligns a
            // partly scrolled first row.
            if (layoutManager.findFirstVisibleItemPosition() == 0) {
                recyclerView.scrollToPosition(0)
            }
        }
    }

    fun animateVisibility(view: View, isVisible: Boolean, duration: Long = 0L) {
        // Calls made while the fragment is detached are ignored.
        if (!isAdded) return
        if (isVisible) {
            // Only an INVISIBLE view fades in; a GONE or already visible view is left as it is.
            // Hiding is immediate, and a duration of 0 shows the view at once.
            if (view.visibility == View.INVISIBLE) {
                view.alpha = 0f
                view.visibility = View.VISIBLE
                // Passing a null listener clears any listener left by an earlier animation on the
                // view.
                view.animate().alpha(1f).setDuration(duration).setListener(null)
            }
        } else {
            view.visibility = View.INVISIBLE
        }
    }

    fun showLayout(view: View, isVisible: Boolean) = animateVisibility(view, isVisible)

    fun fadeIn(view: View, isVisible: Boolean, duration: Long) = animateVisibility(view, isVisible, duration)

    fun showPopup(
        callbackId: Int? = 0,
        strParam: String = "",
        strSubParam: String = "",
        strNotiParam: String? = "",
        fragmentName: String,
        transitionType: String = "default",
        callback: Consumer<in ActivityResult>,
    ) {
        // The status is posted even when the host is not a BaseActivity and nothing is launched.
        EventBus.subject.onNext(ConnectionStatusEvent(true))
        if (requireActivity() is BaseActivity) {
            val baseActivity = requireActivity() as BaseActivity
            val intent = Intent(baseActivity, MainPopupActivity::class.java).apply {
                putExtra("callbackId", callbackId)
                putExtra("strParam", strParam)
                putExtra("strSubParam", strSubParam)
                putExtra("strNotiParam", strNotiParam)
                putExtra("fragment_name", fragmentName)
                // The popup, a BaseActivity, reads transitionType both for its opening transition
                // and for its exit animation in onPause.
                putExtra("transitionType", transitionType)
            }
            // The result callback is registered on the host activity's registry, which allows it
            // after the activity has started; a popup with the same callbackId replaces it.
            baseActivity.activityResultRegistry.register(
                "popup_$callbackId",
                ActivityResultContracts.StartActivityForResult()
            ) { result -> callback.accept(result) }.launch(intent)
        }
    }
}
