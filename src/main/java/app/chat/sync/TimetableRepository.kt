/*
 * Holds the timetable DAO and API facade; imageService is only a constructor argument.
 */
package app.chat.sync

import app.chat.dao.TimetableFullDao
import com.garnoro.close.api.facade.TimetableApiFacade

class TimetableRepository(
    val timetableDao: TimetableFullDao,
    val timetableApiFacade: TimetableApiFacade,
    imageService: ImageService
)
