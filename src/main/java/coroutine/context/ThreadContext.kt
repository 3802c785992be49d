/*
 * Installs and later undoes the thread-local values of a coroutine context's thread-context
 * elements. updateThreadContext returns an opaque token: the empty marker, a ThreadLocalState
 * holding every saved value, or the single element's previous value. restoreThreadContext must be
 * given that token with the same context, and it picks the undo path by the token's type.
 */
package coroutine.context

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

@JvmField
val emptyMarker = Symbol("ZERO")
@JvmField
val countUpdater: (Any?, CoroutineContext.Element) -> Any? = CountUpdateFunction
@JvmField
val threadElementFinder: (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? =
    FindElementFunction
@JvmField
val valueSaver: (ThreadLocalState, CoroutineContext.Element) -> ThreadLocalState = SaveValuesFunction
@JvmField
val valueRestorer: (ThreadLocalState, CoroutineContext.Element) -> ThreadLocalState =
    RestoreValuesFunction

fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    // The marker means no element was switched, so there is nothing to restore.
    if (oldState === emptyMarker) return

    if (oldState is ThreadLocalState) {
        // The index was left at the element count by saving; resetting it lets values be read back
        // from slot 0 in the same fold order.
        oldState.index = 0
        context.fold(oldState, valueRestorer)
    } else {
        // Any other token is the previous value of the one thread-context element, so that element
        // is found again to restore it.
        val threadElement =
            context.fold(null as ThreadContextElement<*>?, threadElementFinder)
        (threadElement as ThreadContextElement<Any?>).restoreThreadContext(context, oldState)
    }
}

fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // A non-null second argument is used in place of the count fold, so it must be a count or an
    // element result of the same shape.
    val state = oldState ?: context.fold(0, countUpdater)!!
    return when {
        // no thread-local elements in this context at all
        state == 0 -> emptyMarker
        // several thread-local elements: save the value of each one
        state is Int -> context.fold(ThreadLocalState(context, state), valueSaver)
        // a single thread-local element
        else -> (state as ThreadContextElement<*>).updateThreadContext(context)
    }
}
