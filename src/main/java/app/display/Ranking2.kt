/*
 * Ranking id plus nullable race id on a ContextUtils subclass, printed as Ranking(...).
 */
package app.display

import app.common.ContextUtils

data class Ranking2(
    val rankingId: Long,
    val raceId: Long?
) : ContextUtils() {
    override fun toString(): String = "Ranking(rankingId=$rankingId, raceId=$raceId)"
}
