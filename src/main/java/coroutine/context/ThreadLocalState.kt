package coroutine.context

import kotlin.coroutines.CoroutineContext

/**
 * The saved values of a context's thread elements, one slot each, filled and read in fold order.
 */
class ThreadLocalState(val context: CoroutineContext, n: Int) {
    /**
     * n must match the context's number of thread elements; writing past n - 1 throws.
     */
    val values = arrayOfNulls<Any?>(n)
    var index = 0
}
