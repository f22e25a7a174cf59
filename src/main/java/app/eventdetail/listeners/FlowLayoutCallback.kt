package app.eventdetail.listeners

import androidx.constraintlayout.helper.widget.Flow
import nu.veldezo.event_core.data.model.FilterScreenType

/**
 * Modes 0 and 1 lay the given [Flow] out again; other modes take a filter key, a value and a
 * screen type and do nothing with them.
 */
class FlowLayoutCallback(private val mode: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Modes 0 and 1 are identical: the casts check that the second and third arguments are Ints,
     * though only the layout request uses anything; any other mode only casts and always returns
     * Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (mode) {
            0 -> {
                val binding = p1 as Flow
                val left = p2 as Int
                val top = p3 as Int
                binding.requestLayout()
            }

            1 -> {
                val binding = p1 as Flow
                val left = p2 as Int
                val top = p3 as Int
                binding.requestLayout()
            }

            else -> {
                val filterKey = p1 as String
                // The second argument may be null; the third may not.
                val sportId = p2 as String?
                val screenType = p3 as FilterScreenType
            }
        }
        return Unit
    }
}
