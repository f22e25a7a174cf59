package mappers

import nu.veldezo.event_core.data.model.Profile

/**
 * A map step of a screen's LiveData ([kind] picks it):
 * 26 = whether there is a signed-in profile (the follow status: a null profile can't follow).
 */
class SelectorFunction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        26 -> (value as Profile?) != null
        else -> value
    }
}
