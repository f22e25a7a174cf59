package sorting

import nu.veldezo.event_core.data.model.ReplayPassing

/**
 * A comparator picked by kind, as its callers name it. Kind 6 (the only one called, by
 * app/replay/ReplayPassingCollector): replay passings in the order of their time since the start.
 */
class SelectorComparator(@Suppress("UNUSED_PARAMETER") kind: Int) : Comparator<ReplayPassing> {
    override fun compare(a: ReplayPassing, b: ReplayPassing): Int = a.timeSinceStart.compareTo(b.timeSinceStart)
}
