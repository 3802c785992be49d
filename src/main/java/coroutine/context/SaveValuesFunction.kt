/*
 * Fold step that switches each thread-context element to state.context and stores the value it
 * returns at the next index, in the order the restore step later reads.
 */
package coroutine.context

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

val SaveValuesFunction =
    fun(state: ThreadLocalState, element: CoroutineContext.Element): ThreadLocalState {
        if (element is ThreadContextElement<*>) {
            val oldValue = element.updateThreadContext(state.context)
            state.values[state.index++] = oldValue
        }
        return state
    }
