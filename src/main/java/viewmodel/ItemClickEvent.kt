package viewmodel

/**
 * A click delivered once: the first reader takes the content, later readers get null.
 */
class ItemClickEvent<out T>(private val content: T) {
    private var handled = false

    fun getContentIfNotHandled(): T? {
        // The flag is set even when content is null, so a null event is also consumed once.
        if (handled) return null
        handled = true
        return content
    }
}
