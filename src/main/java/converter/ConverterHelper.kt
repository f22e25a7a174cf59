package converter

import app.types.BooleanState

/** Column converters of the chat DAOs; kind is fixed by the DAO that holds it (12: permission states). */
class ConverterHelper(@JvmField val kind: Int) {
    /** A permission state stored by its name; null stays null. */
    fun toBooleanState(value: String?): BooleanState? = value?.let { BooleanState.valueOf(it) }

    fun fromBooleanState(state: BooleanState?): String? = state?.name

    /** The same conversion under the name the insert adapter calls. */
    fun stateToString(state: BooleanState?): String? = state?.name

    companion object {
        /** The chat tab a stored tab index stands for; null (or an unknown index) gives null. */
        @JvmStatic
        fun toChatTab(index: Int?): app.enums.ChatTab? = app.enums.ChatTab.fromIndex(index)
    }
}
