package app.async

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.annotation.VisibleForTesting
import kotlinx.coroutines.android.asCoroutineDispatcher

/**
 * Null when the Handler or its dispatcher cannot be built, since runCatching swallows the failure;
 * callers must handle a null dispatcher.
 */
@JvmField
val mainDispatcher = runCatching {
    createHandler(Looper.getMainLooper(), true).asCoroutineDispatcher()
}.getOrNull()

/**
 * Takes any looper; the main dispatcher passes the main looper with async true.
 */
@VisibleForTesting
fun createHandler(looper: Looper, async: Boolean): Handler {
    // Async handlers skip sync barriers; only request them when asked.
    if (!async) return Handler(looper)
    // From API 28 Handler.createAsync exists; it is reached via reflection here.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        // A missing method throws out of this call; for mainDispatcher runCatching turns that into
        // null.
        val createAsync = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
        // createAsync is static, so invoke gets a null receiver.
        return createAsync.invoke(null, looper) as Handler
    }
    // API 28 미만: 숨겨진 (Looper, Callback, Boolean) 생성자를 리플렉션으로 호출, 없으면 일반 Handler
    val constructor = try {
        // Below API 28 the Boolean constructor is not public; when absent, a plain synchronous
        // Handler is returned.
        Handler::class.java.getDeclaredConstructor(
            Looper::class.java, Handler.Callback::class.java, Boolean::class.java)
    } catch (ignored: NoSuchMethodException) {
        return Handler(looper)
    }
    // The null is the Handler.Callback; true makes the handler asynchronous.
    return constructor.newInstance(looper, null, true)
}
