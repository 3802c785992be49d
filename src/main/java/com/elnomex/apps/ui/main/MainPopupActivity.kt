package com.elnomex.apps.ui.main

import android.os.Bundle
import app.board.answer.ActionListener
import app.factory.FragmentFactory
import com.elnomex.notification.R
import event.EventBus
import ui.base.BaseActivity

/**
 * Shows one screen, named by the "fragment_name" extra, over the main screen.
 */
class MainPopupActivity : BaseActivity() {
    /**
     * Fixed tag naming this screen in its log lines.
     */
    override val logTag: String = "Acme_MainPopupActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_popup_container)
        // The subscription is kept in disposables with the activity's others, so the listener can
        // finish this popup when the session ends.
        disposables.add(EventBus.observe().subscribe(ActionListener(this)))
        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            val fragment = FragmentFactory.create(intent.getStringExtra("fragment_name"))
            // Copied only when the factory gave the fragment an arguments bundle; with none, ?.
            // skips every put.
            fragment.arguments?.apply {
                putInt("callbackId", callbackId)
                putString("strParam", strParam)
                putString("strSubParam", strSubParam)
                putString("strNotiParam", strNotiParam)
            }
            // replace, not add, so the container holds exactly one fragment.
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit()
        }
    }

    /** The session ended: the main screen underneath shows the expired-token dialog. */
    fun onRefreshFailed() = finish()
}
