/*
 * Builds the tablet main screen from the same pager pieces as the phone screen: boardListPages for
 * the two lists and tabSelectedCallback for tab changes. onCreateView attaches one tab row through
 * a MainTabFragmentHandler that also listens on the EventBus, wires read-all and settings, and
 * passes any notification parameter on. The bus subscription lasts until onDestroyView clears it.
 */
package com.elnomex.apps.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding.MainTabsBinding
import app.handlers.MainTabFragmentHandler
import app.handlers.MenuClickListener
import app.handlers.NavBaseFragment
import com.elnomex.apps.data.model.BoardItem
import com.elnomex.notification.R
import com.google.android.material.tabs.TabLayoutMediator
import event.EventBus

/**
 * The tablet's main screen: the new and read lists beside the detail of the board opened.
 */
class MainTabFragment : NavBaseFragment() {
    companion object {
        @JvmField
        val ZERO = 0
    }

    override val logTag: String = "Acme_MainTabFragment"
    lateinit var binding: MainTabsBinding
    /**
     * Tab counts kept for the handler; nothing in this class reads them.
     */
    var newCount = 0
    var readCount = 0
    /**
     * The count and dot views are lateinit and assigned outside this class, so touching one before
     * then throws.
     */
    lateinit var tvNew1Count: TextView
    lateinit var tvRead1Count: TextView
    lateinit var ivNew1Dot: ImageView
    lateinit var ivRead1Dot: ImageView
    /** The last board seen per tab (0, 1; -1 for any other position). */
    val boardItems = mutableMapOf<Int, BoardItem>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main_tablet, container, false)
        setFragmentView(binding.root)
        binding.viewPager.adapter = boardListPages(this)
        // Keeps the other list's page alive as well, so both lists load at once.
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.registerOnPageChangeCallback(tabSelectedCallback)
        // One handler labels the tabs and receives bus events; unlike the phone screen, there is
        // no second tab row.
        val handler = MainTabFragmentHandler(this, 1)
        TabLayoutMediator(binding.tabLayout, binding.viewPager, handler).attach()
        disposables.add(EventBus.observe().subscribe(handler))
        binding.pagerTitle.primaryText.setOnClickListener(MenuClickListener.tabReadAllClick)
        binding.pagerTitle.secondaryText.setOnClickListener(MenuClickListener.tabSettingsClick)
        // Called once the pager and handler exist, so a tapped notification's board can open in
        // the detail pane.
        handleNotificationClick(notiParam)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing rather than disposing lets the next view add new subscriptions to the same
        // container.
        disposables.clear()
    }

    /** The read tab never shows a dot. */
    fun updateReadDotVisibility() {
        // Always hides the read dot while keeping its space, and needs ivRead1Dot to be assigned
        // first.
        ivRead1Dot.visibility = View.INVISIBLE
    }
}
