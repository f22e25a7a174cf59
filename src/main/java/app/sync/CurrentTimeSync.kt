/*
 * Requests getEventExplore with ThemeColors.currentTime() and returns the result without storing
 * it.
 */
package app.sync

import app.config.ThemeColors

class CurrentTimeSync(private val owner: EventRepository) {

    suspend fun run() = owner.eventApi.getEventExplore(ThemeColors.currentTime())

}
