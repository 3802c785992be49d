/*
 * Fold step that counts a context's thread-context elements: none gives 0, exactly one gives that
 * element itself, two or more give their count.
 */
package coroutine.context

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

@JvmField
val CountUpdateFunction =
    fun(count: Any?, element: CoroutineContext.Element): Any? {
        return if (element is ThreadContextElement<*>) {
            ((count as? Int) ?: 1).let { c -> if (c == 0) element else c + 1 }
        } else {
            count
        }
    }
