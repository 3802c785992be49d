/*
 * Gates an action behind runtime permissions and joins the given lifecycle when constructed.
 * onCreate registers a multiple-permission launcher whose results go to ResultHandler, not back
 * into this class. A check stores the permission list and callback. It runs the callback when
 * every permission is held or the device is below Android M. Otherwise it launches the system
 * request while fewer than five checks have counted, and after that shows a dialog. Each onResume
 * repeats the check with the stored list, so a grant made meanwhile runs the callback there. No
 * check proceeds until a caller sets isReady to true.
 */
package com.elnomex.core.app.lifecycle

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.functions.Action
import com.elnomex.notification.R
import app.dialog.AlertMessageDialog
import app.handlers.ResultHandler

/**
 * 필요권한 요청. ActivityResultRegistry 사용.
 */
class PermissionLifecycle(
    private val context: Context?,
    private val lifecycle: Lifecycle,
    private val registry: ActivityResultRegistry
) : DefaultLifecycleObserver {
    lateinit var requestPermissions: ActivityResultLauncher<Array<String>>
    lateinit var owner: LifecycleOwner
    var grantedCallback: Action? = null
    var isReady = false
    /**
     * When true, the next onResume clears it instead of checking, so exactly one automatic recheck
     * is skipped.
     */
    var skipNextResume = false
    private var requestCount: Int = 0
    var permissions: MutableList<String> = mutableListOf()

    /**
     * 권한이 부여된 상태에서는 [onGranted]를 실행함.
     * 아니면 권한 요청을 하고, 요청이 5번 이상이면 안내 다이얼로그를 띄운다.
     */
    fun checkPermissions(
        permissions: MutableList<String>,
        onGranted: Action? = null
    ) {
        // These are stored before the early returns, so a later onResume retries with them even
        // when this call stops early.
        this.permissions = permissions
        this.grantedCallback = onGranted

        if (context == null) return
        if (permissions == null) return

        if (!isReady) return

        // Below Android M, permissions are granted at install, so the callback runs at once and
        // the counter is left unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            try {
                onGranted?.run()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return
        }

        var allPermissionGranted = true
        val isGranted = androidx.collection.ArrayMap<String, Boolean>()

        permissions.forEach {
            isGranted[it] = ContextCompat.checkSelfPermission(
                context,
                it
            ) == PackageManager.PERMISSION_GRANTED
            if (!isGranted.getOrDefault(it, false))
                allPermissionGranted = false
        }

        // Exceptions thrown by the callback are printed and swallowed in both branches.
        if (allPermissionGranted) {
            try {
                onGranted?.run()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // requestCount values 0 to 4 launch the request, and from 5 on the dialog appears. The
            // counter also rises on granted checks, so after three granted checks only two more
            // requests launch.
            when (requestCount < 5) {
                true -> {
                    requestPermissions
                        .launch(permissions.toTypedArray())
                }
                false -> {
                    AlertMessageDialog(context).apply {
                        this.setTitleText(context.getString(R.string.permission_title))
                        this.setMessageText(context.getString(R.string.permission_message))
                        // The dialog is not cancelable, so it closes only through its confirm
                        // button, whose result goes to ResultHandler.settingsOpener.
                        this.setCancelable(false)
                        this.setConfirmText(context.getString(R.string.ok_upper))
                        this.resultCallback = ResultHandler.settingsOpener
                    }.show()
                }
            }
        }

        requestCount += 1
    }

    override fun onCreate(owner: LifecycleOwner) {
        if (context == null) return
        this.owner = owner

        // A launcher registered with an owner is unregistered by the registry when that owner is
        // destroyed. With a null context the launcher stays unset, but checks then return before
        // using it.
        requestPermissions = registry.register(
            "key",
            owner,
            ActivityResultContracts.RequestMultiplePermissions(),
            ResultHandler.permissionResultCallback
        )
    }

    override fun onResume(owner: LifecycleOwner) {
        when (skipNextResume) {
            true -> skipNextResume = false
            else -> checkPermissions(permissions, grantedCallback)
        }
    }

    /**
     * Only leaves the lifecycle. Unregistering the launcher is left to the registry.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        lifecycle.removeObserver(this)
    }

    /**
     * Property initializers and init blocks run in order, so every field is set before addObserver
     * can dispatch onCreate.
     */
    init {
        lifecycle.addObserver(this)
    }
}
