package util

import android.os.Handler
import android.os.Looper
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.Callable
import kotlin.coroutines.Continuation

/**
 * The body of a coroutine launched on the IO dispatcher: does the work, then hands its result to
 * the consumer on the main thread.
 */
class AnswerSendBlock(
    private val work: Callable<*>,
    private val consumer: Consumer<Any>,
    private val completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<in Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<in Unit>): Any? {
        // Runs on the calling dispatcher's thread. An exception here leaves invoke and nothing is
        // posted.
        val result = work.call()
        // result!! throws on a null result, on the main thread, when the posted block runs.
        Handler(Looper.getMainLooper()).post { consumer.accept(result!!) }
        return Unit
    }
}
