package mvvm

import androidx.lifecycle.Observer
import io.reactivex.rxjava3.functions.Consumer
import viewmodel.ItemClickEvent

/**
 * Hands each click's content to the consumer once.
 */
class EventObserver<T : Any>(private val consumer: Consumer<T>) : Observer<ItemClickEvent<T>> {
    override fun onChanged(value: ItemClickEvent<T>) {
        // Content already handled comes back null and is skipped, so the consumer never gets null.
        value.getContentIfNotHandled()?.let { consumer.accept(it) }
    }
}
