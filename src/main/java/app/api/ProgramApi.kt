package app.api

import nu.veldezo.event_core.data.model.TimetableItem
import retrofit2.http.GET
import retrofit2.http.Path

interface ProgramApi {

    /** The timetable (program) of a race of the event. */
    @GET("events/{eventId}/races/{raceId}/timetable")
    suspend fun getProgram(@Path("raceId") raceId: Long, @Path("eventId") eventId: Long): List<TimetableItem>
}
