/*
 * Builds a lazy sequence that starts from getInitialValue, applies getNextValue to each element to
 * get the next, and stops at the first null. The iterator's state lets hasNext and next share one
 * computed element, so each generator call happens once per element. Each iterator() call starts
 * over from getInitialValue.
 */
package app.util.sequence

import java.util.NoSuchElementException

class GeneratorSequence<T : Any>(private val getInitialValue: () -> T?, private val getNextValue: (T) -> T?) : Sequence<T> {
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        var nextItem: T? = null
        var nextState: Int = -2 // -2 for initial unknown, -1 for next unknown, 0 for done, 1 for continue

        fun calcNext() {
            // The computation runs only while the state is negative, so repeated hasNext calls do
            // not advance the sequence.
            nextItem = if (nextState == -2) getInitialValue() else getNextValue(nextItem!!)
            nextState = if (nextItem == null) 0 else 1
        }

        override fun next(): T {
            if (nextState < 0) {
                calcNext()
            }

            // After the first null the state stays at 0, so later calls throw without calling
            // either function again.
            if (nextState == 0)
                throw NoSuchElementException()

            val result = nextItem as T
            // -1 marks the element as handed out, and nextItem still holds it, so the next call
            // computes its successor from it.
            nextState = -1
            return result
        }

        override fun hasNext(): Boolean {
            if (nextState < 0) {
                calcNext()
            }

            return nextState == 1
        }
    }
}
