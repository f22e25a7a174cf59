package app.chat.sync

import app.chat.dao.QueueItemDao
import kotlinx.coroutines.launch

class ChatServiceHolder (
    val queueItemDao: QueueItemDao,
    val chatMessageService: ChatMessageSync,
    val surveyService: SurveyRepository,
    val imageService: ImageCacheManager
) {
    /**
     * Volatile so that a closed flag set on one thread is seen by sync work running on other
     * threads.
     */
    @Volatile
    var closed: Boolean = false

    /**
     * Stores the app user's answers to a survey in chat [chatId] (each answered question's earlier
     * answers are replaced) and queues them to be sent; the queue item carries the survey
     * message's uuid, from which the queue reads the stored answers back (SurveyAnswerLoader).
     */
    fun queueSurveyAnswers(chatId: Long, surveyFull: survey.ChatMessageWithAnswers, answers: List<app.model.SurveyAnswer>) {
        kotlinx.coroutines.GlobalScope.launch(kotlinx.coroutines.Dispatchers.IO) {
            val database = queueItemDao.database
            val deleteAnswers = app.chat.dao.DeleteStatements(database, 1)
            val insertAnswer = app.chat.dao.MultiEntityInsertAdapter(database, 20)
            database.b()
            database.c()
            try {
                for (questionId in answers.map { it.questionId }.distinct()) {
                    val statement = deleteAnswers.a()
                    statement.z(1, chatId)
                    statement.z(2, questionId)
                    try {
                        statement.g()
                    } finally {
                        deleteAnswers.k(statement)
                    }
                }
                for (answer in answers) {
                    insertAnswer.p(answer.copy(id = 0L, chatId = chatId))
                }
                database.p()
            } finally {
                database.l()
            }
            val item = app.model.QueueItem(java.util.UUID.randomUUID().toString(), app.types.ItemType.ADD_SURVEY_ANSWERS)
            item.chatId = chatId
            item.payload = surveyFull.survey.uuid
            queueItemDao.insertItem(item)
        }
    }

    // The image service under the name the chat view model reads (getImageMeta)
    val imageMetaRepository: ImageCacheManager get() = imageService
}
