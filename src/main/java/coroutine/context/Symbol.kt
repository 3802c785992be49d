package coroutine.context

/**
 * A named marker value (the fold's "no thread elements" result).
 */
class Symbol(val symbol: String)
