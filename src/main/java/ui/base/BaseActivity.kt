/*
 * Base activity that reads its launch extras into fields, applies the requested transition, copies
 * callbackId into a shared result intent and subscribes to the event bus for its lifetime. Every
 * finish is routed through finishWithResult, which sets the result code: canceled when reached
 * from a back press, OK otherwise. navigateToGraph forwards the stored parameters to a navigation
 * graph's start destination. onPause picks exit animations from the transitionType extra, and
 * onDestroy posts a disconnected status.
 */
package ui.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.annotation.NavigationRes
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import app.board.answer.ActionListener
import app.notification.NavigationHelper
import app.util.DrawableResolver
import event.ConnectionStatusEvent
import event.EventBus
import com.elnomex.core.app.lifecycle.PermissionLifecycle
import com.elnomex.core.rx.DisposableLifecycle
import com.elnomex.notification.R
import io.reactivex.rxjava3.disposables.CompositeDisposable
import prefs.AppPrefs
import common.HasLogTag

abstract class BaseActivity : AppCompatActivity(), HasLogTag {

    /**
     * True only while onBackPressed runs; it decides the result code in finishWithResult.
     */
    private var backPressed = false
    /**
     * Subscriptions added here are cleared and disposed in onDestroy.
     */
    protected val disposables: CompositeDisposable = DisposableLifecycle(lifecycle).disposables
    /**
     * Sent as the result data on finish; a hosted BaseFragment writes its extras into this same
     * intent.
     */
    val resultIntent = Intent()

    /**
     * Assigned in onCreate, so it must not be read before then.
     */
    lateinit var permissionLifecycle: PermissionLifecycle
    /**
     * Stays DEFAULT_CODE (0) when the launch intent has no callbackId extra.
     */
    var callbackId = DEFAULT_CODE
    var strParam: String? = null
    var strSubParam: String? = null
    var strNotiParam: String? = null
    var timestamp: Long = 0

    fun finishWithResult() {
        // For example, a back press yields RESULT_CANCELED and a plain finish() yields RESULT_OK,
        // both carrying resultIntent.
        setResult(if (backPressed) RESULT_CANCELED else RESULT_OK, resultIntent)
        // This calls the superclass finish directly, because the overridden finish calls back into
        // this method.
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        permissionLifecycle = PermissionLifecycle(this, lifecycle, activityResultRegistry)
        NavigationHelper.applyTransition(
            this,
            intent.getStringExtra("transitionType")
        )
        callbackId =
            intent.getIntExtra("callbackId", DEFAULT_CODE)
        strParam = intent.getStringExtra("strParam")
        strSubParam = intent.getStringExtra("strSubParam")
        strNotiParam = intent.getStringExtra("strNotiParam")
        logTag

        // This lets the caller tell which request the result belongs to.
        resultIntent.putExtra("callbackId", callbackId)

        // The subscription is held in disposables, so it ends in onDestroy.
        disposables.add(EventBus.observe().subscribe(ActionListener(this)))
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // getIntent() still returns the original intent here, because setIntent is not called, so
        // onPause keeps using the first transitionType.
        NavigationHelper.applyTransition(this, "default")
        // The session is extended only when the extra is explicitly true; a null intent is
        // skipped.
        if (intent?.getBooleanExtra("extendSessionExpiration", false) == true) {
            AppPrefs.extendSession()
        }
    }


    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
    }

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun onPause() {
        // Each listed code selects an enter and exit animation pair, where 0 means no animation on
        // that side; "default", null and unlisted values change nothing. This runs before
        // super.onPause.
        when (intent.getStringExtra("transitionType")) {
            "default" -> {}
            "1" -> overridePendingTransition(
                R.anim.scale_enter,
                R.anim.popup_exit
            )

            "3" -> overridePendingTransition(
                R.anim.slide_in_left,
                R.anim.slide_out_left
            )

            "6" -> overridePendingTransition(
                0,
                R.anim.slide_out_left
            )

            "5" -> overridePendingTransition(
                R.anim.slide_in_right,
                R.anim.slide_out_right
            )

            "4" -> overridePendingTransition(
                0,
                R.anim.slide_out_right
            )

            "2" -> overridePendingTransition(0, 0)
            "7" -> overridePendingTransition(
                0,
                R.anim.slide_out_bottom
            )
        }
        super.onPause()
    }

    override fun attachBaseContext(newBase: Context) {
        // The base context is wrapped with the saved language before the activity loads any
        // resources, since this step runs ahead of onCreate.
        val context = DrawableResolver.createLocaleContext(newBase, AppPrefs.getLanguage())
        super.attachBaseContext(context)
    }

    fun navigateToGraph(@IdRes hostId: Int, @NavigationRes resId: Int) {
        // The cast throws if hostId does not name a NavHostFragment.
        val navController =
            (supportFragmentManager.findFragmentById(hostId) as NavHostFragment).navController
        val startDestinationArgs = Bundle().apply {
            putInt("callbackId", callbackId)
            // Null values become empty strings, so the start destination always finds these keys.
            putString("strParam", strParam ?: "")
            putString("strSubParam", strSubParam ?: "")
            putString("strNotiParam", strNotiParam ?: "")
        }
        // This replaces any graph already set on the controller.
        navController.setGraph(resId, startDestinationArgs)
    }

    override fun finish() {
        // Every finish, including the one triggered by a back press, goes through finishWithResult
        // so that a result is always set.
        finishWithResult()
    }

    override fun onBackPressed() {
        // Must be set before super, which finishes the activity and reaches finishWithResult;
        // cleared after it, so a back press that a callback takes does not cancel a later finish.
        backPressed = true
        super.onBackPressed()
        backPressed = false
    }

    override fun onDestroy() {

        // This pairs with the connected status that BaseFragment.showPopup posts before launching
        // a popup.
        EventBus.post(ConnectionStatusEvent(false))
        disposables?.clear()
        disposables?.dispose()
        super.onDestroy()
    }
}
