package com.elnomex.apps.ui.main

import android.content.Intent
import android.os.Bundle
import app.dialog.ConfirmDialog
import app.events.NotificationClickEvent
import app.handlers.ActionRunner
import app.handlers.MainActivityHandler
import app.handlers.MainUiTask
import app.prefs.TwoPaneMode
import com.elnomex.core.firebase.FirebaseLifecycle
import com.elnomex.core.network.NetworkLifecycle
import com.elnomex.notification.R
import event.EventBus
import ui.base.BaseActivity
import util.DisplayUtil

/**
 * Hosts the login and main screens (the navigation graph), reports lost connections, and logs out
 * on exit unless the user stays logged in.
 */
class MainActivity : BaseActivity() {
    companion object {
        @JvmField
        var defaultOrientation = 0
    }

    override val logTag: String = "Acme_MainActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_container)
        // Set before the graph is navigated, so screens created from it read the current value.
        TwoPaneMode.isEnabled = DisplayUtil.isTablet()
        navigateToGraph(R.id.fragment_container, R.navigation.nav_main)
        NetworkLifecycle(lifecycle)
        FirebaseLifecycle(this, lifecycle)
        // Push tokens are stored and a lost connection shows the network dialog.
        disposables.add(EventBus.observe().subscribe(MainActivityHandler(this, 1)))
        // Posted to the decor view, so MainUiTask runs on a later main-thread pass after onCreate
        // returns.
        window.decorView.post(MainUiTask(this))
    }

    /**
     * A tapped notification reaches the running activity here; the main screen opens its board.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return this notification intent instead of the
        // launch intent.
        setIntent(intent)
        val notiParam = intent?.getStringExtra("strNotiParam")
        // A missing or empty strNotiParam posts nothing.
        if (!notiParam.isNullOrEmpty()) {
            EventBus.post(NotificationClickEvent(notiParam))
        }
    }

    fun showNetworkErrorDialog() {
        val dialog = ConfirmDialog(this)
        dialog.setTitleText(getString(R.string.system_check))
        // The dialog cannot be dismissed, so a result always arrives. True finishes the whole
        // task; false opens the wireless settings.
        dialog.setCancelable(false)
        dialog.setPositiveText(getString(R.string.ok_upper))
        dialog.setNegativeText(getString(R.string.cancel_upper))
        dialog.resultCallback = MainActivityHandler(this, 0)
        dialog.show()
    }

    override fun onDestroy() {
        // Only a real exit runs ActionRunner kind 1. A configuration change that recreates the
        // activity does not.
        if (isFinishing) {
            ActionRunner(this, 1).run()
        }
        super.onDestroy()
    }
}
