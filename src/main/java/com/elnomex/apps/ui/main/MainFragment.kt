/*
 * Builds the phone's main screen and the pager pieces it shares with the tablet screen.
 * boardListPages makes two BoardListFragment pages, each told its tab index through BundleParam
 * JSON in strParam, and tabSelectedCallback posts every page change to the EventBus. onCreateView
 * fills the title from the stored user, attaches two tab rows to one pager through
 * MainFragmentHandler objects, and keeps a bus subscription until the view is destroyed. It then
 * passes any notification parameter to handleNotificationClick.
 */
package com.elnomex.apps.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.board.ui.BoardListFragment
import app.databinding.MainBindingBase
import app.handlers.MainFragmentHandler
import app.handlers.MenuClickListener
import app.handlers.NavBaseFragment
import app.util.JsonParser
import com.elnomex.apps.data.model.AppEvents
import com.elnomex.apps.data.model.BundleParam
import com.elnomex.notification.R
import com.google.android.material.tabs.TabLayoutMediator
import event.EventBus
import prefs.AppPrefs

/** The two board lists, "new" (tab 0) and "read" (tab 1). */
fun boardListPages(fragment: Fragment) = object : FragmentStateAdapter(fragment) {
    override fun getItemCount() = 2

    // A new list is created per position, and tabPosition tells it which one it is: 0 for the new
    // list, 1 for the read list.
    override fun createFragment(position: Int) = BoardListFragment().apply {
        arguments = Bundle().apply {
            // For position 1 this writes a BundleParam whose tabPosition is 1, which the list
            // reads back from strParam.
            putString("strParam", JsonParser.toJson(BundleParam().apply { tabPosition = position }))
        }
    }
}

/** Reports the selected tab to the lists. */
val tabSelectedCallback = object : ViewPager2.OnPageChangeCallback() {
    // A single shared object that both main screens register, so it holds no per-screen state and
    // only forwards the index.
    override fun onPageSelected(position: Int) = EventBus.post(AppEvents.OnTabSelectedMessage(position))
}

/**
 * The phone's main screen: the user, the new and read tabs with their counts, read-all and
 * settings.
 */
class MainFragment : NavBaseFragment() {
    companion object {
        @JvmField
        val defaultCount = 0
    }

    override val logTag: String = "Acme_MainFragment"
    lateinit var binding: MainBindingBase
    /**
     * updateTabButtonVisibility reads newCount, so set the count before calling it.
     */
    var newCount = 0
    var readCount = 0
    /**
     * These lateinit views are assigned outside this class, and reading one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tvNew1Count: TextView
    lateinit var tvNew2Count: TextView
    lateinit var tvRead1Count: TextView
    lateinit var tvRead2Count: TextView
    lateinit var ivNew1Dot: ImageView
    lateinit var ivNew2Dot: ImageView
    lateinit var ivRead1Dot: ImageView
    lateinit var ivRead2Dot: ImageView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main, container, false)
        setFragmentView(binding.root)
        // With no stored user, both texts are set to null and show empty.
        binding.titleBinding.tvName.text = AppPrefs.userInfo?.userNm
        binding.titleBinding.tvOrganization.text = AppPrefs.userInfo?.userOrgNm
        // Each new view gets a new adapter bound to this fragment, so the lists are rebuilt along
        // with the view.
        binding.viewPager.adapter = boardListPages(this)
        // Both lists load at once, so both tabs show their counts.
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.registerOnPageChangeCallback(tabSelectedCallback)
        val handler = MainFragmentHandler(this, 1)
        // This handler builds the main tab row's labels and also receives bus events, so count
        // updates and tab views meet in one object.
        TabLayoutMediator(binding.tabs, binding.viewPager, handler).attach()
        // The title's second tab row follows the same pager through its own handler, built with 2,
        // so both rows always show the same selection.
        TabLayoutMediator(binding.titleBinding.tabs2, binding.viewPager, MainFragmentHandler(this, 2)).attach()
        // The subscription lasts until onDestroyView clears disposables.
        disposables.add(EventBus.observe().subscribe(handler))
        binding.pagerTitleBinding.primaryText.setOnClickListener(MenuClickListener.mainReadAllClick)
        binding.pagerTitleBinding.secondaryText.setOnClickListener(MenuClickListener.mainSettingsClick)
        // On a first view newCount is still 0, so read-all starts hidden until a count arrives.
        updateTabButtonVisibility()
        // Runs after the pager and handlers exist, so a board from a tapped notification can be
        // opened at once.
        handleNotificationClick(notiParam)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops bus subscriptions so handlers stop touching a destroyed binding. clear, unlike
        // dispose, leaves the container usable for the next view.
        disposables.clear()
    }

    /** Read-all is offered only while there are new boards. */
    fun updateTabButtonVisibility() {
        // INVISIBLE rather than GONE keeps the title's layout in place. With newCount 0 the button
        // is hidden; with 3 it is shown.
        binding.pagerTitleBinding.primaryText.visibility = if (newCount > 0) View.VISIBLE else View.INVISIBLE
    }
}
