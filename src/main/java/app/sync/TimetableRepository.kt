/*
 * Holds only the program API and timetable cache DAO that TimetableSync reads through it.
 */
package app.sync

import app.api.ProgramApi
import dao.TimetableDao as TimetableCacheDao

class TimetableRepository(
    val timetableApi: ProgramApi,
    val timetableCacheDao: TimetableCacheDao
) {

}
