/*
 * Fold step that hands each thread-context element, in fold order, the value saved for it at
 * state.index and then advances the index, so the index must start at 0; other elements pass
 * through.
 */
package coroutine.context

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

@JvmField
val RestoreValuesFunction =
    fun(state: ThreadLocalState, element: CoroutineContext.Element): ThreadLocalState {
        if (element is ThreadContextElement<*>) {
            @Suppress("UNCHECKED_CAST")
            (element as ThreadContextElement<Any?>).restoreThreadContext(
                state.context, state.values[state.index++])
        }
        return state
    }
