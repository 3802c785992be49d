/*
 * Serves as the launch screen. A relaunch that only brings the task to the front finishes at once.
 * Otherwise it sets the layout and the orientation, attaches the download-complete observer and
 * subscribes an update-check listener to the event bus. Each resume then announces a connected
 * state on the bus and starts a version check through the first source of an update data source.
 */
package com.elnomex.apps.ui.main

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import ui.base.BaseActivity
import com.elnomex.apps.data.source.remote.VersionInfoDataSource
import com.elnomex.core.app.lifecycle.AppUpdateLifecycle
import com.elnomex.core.data.model.DefaultParam
import com.elnomex.notification.R
import app.databinding.ProgressContainerBinding as ActivityEntryBinding
import event.ConnectionStatusEvent
import event.EventBus
import app.handlers.UpdateCheckListener
import app.util.JsonParser
import source.AppUpdateDataSource
import util.DisplayUtil

class EntryActivity : BaseActivity() {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    override val logTag: String = "Acme_EntryActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Kotlin's infix and binds tighter than ==, so this tests whether the bit is set.
        // Returning here skips every registration below, so the finishing instance subscribes
        // nothing.
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT == Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) {
            return handleRestart()
        }

        val binding: ActivityEntryBinding = DataBindingUtil.setContentView(
            this, R.layout.activity_entry
        )

        // Tablets may rotate freely. Every other device is locked to portrait.
        if (DisplayUtil.isTablet()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_USER
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // The constructor adds the observer to this lifecycle, so no reference needs to be kept
        // here.
        AppUpdateLifecycle(this, lifecycle)

        //EventBus
        val subscription = EventBus.observe()
            .subscribe(
                UpdateCheckListener(
                    this,
                    DEFAULT_FLAG,
                )
            )
        // Stored in disposables so the base activity can dispose of it with the screen.
        disposables.add(subscription)

        JsonParser.fromJson(strParam, DefaultParam::class.java, true)
            ?: DefaultParam()
    }


    private fun handleRestart() = finish()

    override fun onResume() {
        super.onResume()

        EventBus.post(ConnectionStatusEvent(true))

        val compositeSource = AppUpdateDataSource(this, 1000001)
        // The cast below assumes the first source is a VersionInfoDataSource and throws
        // ClassCastException if it is not.
        compositeSource.retryCount = 1

        (compositeSource.firstSource as VersionInfoDataSource).checkVersion()
    }
}
