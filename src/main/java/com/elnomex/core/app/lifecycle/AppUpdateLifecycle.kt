/*
 * Ties handling of finished downloads to a lifecycle. The constructor joins the lifecycle,
 * ON_CREATE fetches the DownloadManager and registers the receiver, and ON_DESTROY unregisters it
 * and leaves the lifecycle. For each download-complete broadcast, the receiver looks up that
 * download's row. A success hands the local file path to the install launcher, and a failure
 * removes the download. dm is assigned before the receiver is registered, so no broadcast can
 * reach it while dm is uninitialised.
 */
package com.elnomex.core.app.lifecycle

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.util.IntentLauncher

/**
 * 다운로드 완료 브로드캐스트를 받아서 처리.
 * 다운로드가 성공하면 내려받은 파일을 열고, 실패하면 다운로드를 제거함.
 */
class AppUpdateLifecycle(
    private val context: Context?,
    private val lifecycle: Lifecycle,
) : LifecycleObserver {
    /**
     * Any download-complete broadcast triggers this; only the row of the download it names is
     * looked up.
     */
    private val downloadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A broadcast without the extra yields id 0.
            downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0)
            val query = DownloadManager.Query().apply {
                this.setFilterById(downloadId)
            }
            val c = dm.query(query)
            // An unknown or already removed id gives no row, so nothing happens, but the cursor is
            // still closed below.
            if (c.moveToFirst()) {
                val status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS))
                // Pending, running and paused statuses fall through and are ignored.
                when (status) {
                    DownloadManager.STATUS_SUCCESSFUL -> {
                        try {
                            apkPath = Uri.parse(c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))).path ?: ""
                            IntentLauncher.installApk(this@AppUpdateLifecycle.context, apkPath, 0)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    DownloadManager.STATUS_FAILED -> {
                        // Removing a download drops its record together with any partial file.
                        dm.remove(downloadId)
                    }
                }
            }
            c.close()
        }
    }
    private lateinit var dm: DownloadManager
    /**
     * The finished download named by the last broadcast, and its file once it succeeded.
     */
    private var downloadId: Long = 0
    private var apkPath: String = ""

    /**
     * addObserver replays events up to the lifecycle's current state, so creating this during an
     * activity's onCreate still reaches initiate.
     */
    init {
        lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_CREATE)
    fun initiate() {
        // With no context, dm stays unset and the receiver is never registered. release then only
        // leaves the lifecycle.
        if (context == null) return
        dm =
            context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

        context.registerReceiver(
            downloadReceiver,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        )
    }


    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    fun release() {
        context?.unregisterReceiver(downloadReceiver)
        lifecycle.removeObserver(this)
    }
}
