package state

import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile

/**
 * The colour palette of the compare and race replay screens: the compared participant draws in
 * [primaryColor], each other compared participant gets its own colour, kept in the order the
 * participants were given. [kind] and [flags] are as the app's component builds it (1, 0).
 */
class StateConfig(
    @JvmField val kind: Int,
    @JvmField val flags: Byte,
) {

    /** Colour by participant id, in the order they were assigned. */
    val colors: LinkedHashMap<Long, Int> = LinkedHashMap()

    val primaryColor: Int get() = PRIMARY

    /** The compared participants, in the order of [colors]. */
    val participantIds: List<Long> get() = colors.keys.toList()

    /** Short names of [primaryColor] and [colors] as the replay screens read them. */
    val index: Int get() = primaryColor
    val itemsById: LinkedHashMap<Long, Int> get() = colors

    /**
     * Gives each participant a colour; one that already has a colour keeps it, new ones take the
     * next colour of the palette (after the last one the palette starts again). Participants no
     * longer given lose theirs.
     */
    fun assignColors(participants: List<Participant>) {
        val ids = participants.map { it.id }.distinct()
        colors.keys.retainAll(ids.toSet())
        for (id in ids) {
            if (id !in colors) colors[id] = PALETTE[nextColorIndex++ % PALETTE.size]
        }
    }

    /** The participants of the given profiles (a profile without a participant is skipped). */
    fun update(profiles: List<Profile>) {
        assignColors(profiles.mapNotNull { it.participant })
    }

    private var nextColorIndex = 0

    companion object {
        const val PRIMARY: Int = 0xFF1E88E5.toInt()

        val PALETTE: IntArray = intArrayOf(
            0xFFE53935.toInt(),
            0xFF43A047.toInt(),
            0xFFFB8C00.toInt(),
            0xFF8E24AA.toInt(),
            0xFF00ACC1.toInt(),
            0xFFFDD835.toInt(),
            0xFF6D4C41.toInt(),
            0xFFD81B60.toInt(),
        )
    }
}
