package time

/**
 * A time of day picked in the time picker, 24-hour.
 */
class TimeValue(@JvmField val hour: Int, @JvmField val minute: Int)
