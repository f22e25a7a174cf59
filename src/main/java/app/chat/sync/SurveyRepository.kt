package app.chat.sync

import app.chat.dao.SurveyDao
import kotlinx.coroutines.launch
import com.garnoro.close.api.facade.SurveyApiFacade

/**
 * Holds the survey DAO and the API facade.
 */
class SurveyRepository(
    val surveyDao: SurveyDao,
    val surveyApiFacade: SurveyApiFacade
) {
    /** Stores the survey with its questions and state (e.g. its status after a recover) off the main thread. */
    fun saveSurvey(surveyFull: survey.ChatMessageWithAnswers) {
        kotlinx.coroutines.GlobalScope.launch(kotlinx.coroutines.Dispatchers.IO) { surveyDao.upsertSurveyFull(surveyFull) }
    }
}
