/*
 * Fold step that returns the first thread-context element met in a context; once one is found it
 * is kept, and null means none.
 */
package coroutine.context

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

@JvmField
val FindElementFunction =
    fun(threadElement: ThreadContextElement<*>?, element: CoroutineContext.Element):
            ThreadContextElement<*>? =
        threadElement ?: (element as? ThreadContextElement<*>)
