package app.chat.sync

import app.chat.dao.SurveyDao
import com.garnoro.close.api.facade.SurveyApiFacade

/**
 * Holds the survey DAO and the API facade.
 */
class SurveyRepository(
    val surveyDao: SurveyDao,
    val surveyApiFacade: SurveyApiFacade
)
