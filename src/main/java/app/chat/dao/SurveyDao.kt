/*
 * Stores a survey as one survey row, with question rows under it and option rows under each
 * question, and reads them back together as a ChatMessageWithAnswers. Reads return the whole tree,
 * either once or as LiveData. Writes go through insertSurveyFull, which adds the tree top-down, or
 * upsertSurveyFull, which runs syncSurveyFull in one transaction so the stored rows end up
 * matching the given tree. The single-row insert, update and delete methods are protected, so
 * outside callers change data only through these whole-tree methods.
 */
package app.chat.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import entities.Survey as ChatMessage
import app.model.ChatMessageWithAnswers
import app.model.SelectorOption
import survey.SurveyQuestionWithOptions as SurveyAnswer
import app.model.SurveyQuestion

@Dao
abstract class SurveyDao {

    @Transaction
    @Query("SELECT * FROM survey WHERE chatMessageUuid in (:chatMessageUuids)")
    abstract fun observeSurveysByChatMessageUuids(chatMessageUuids: List<String?>): LiveData<List<ChatMessageWithAnswers>>

    /**
     * Returns null when no survey row has that chatMessageUuid.
     */
    @Transaction
    @Query("SELECT * FROM survey WHERE chatMessageUuid = :chatMessageUuid")
    abstract fun getSurveyFullByChatMessageUuid(chatMessageUuid: String?): ChatMessageWithAnswers?

    @Insert
    protected abstract fun insertSurvey(survey: ChatMessage)

    @Insert
    protected abstract fun insertSurveyQuestion(surveyQuestion: SurveyQuestion)

    @Insert
    protected abstract fun insertSurveyQuestionOption(selectorOption: SelectorOption)

    @Update
    protected abstract fun updateSurvey(survey: ChatMessage)

    @Update
    protected abstract fun updateSurveyQuestion(surveyQuestion: SurveyQuestion)

    @Update
    protected abstract fun updateSurveyQuestionOption(selectorOption: SelectorOption)

    @Delete
    protected abstract fun deleteSurvey(survey: ChatMessage)

    @Delete
    protected abstract fun deleteSurveyQuestion(surveyQuestion: SurveyQuestion)

    @Delete
    protected abstract fun deleteSurveyQuestionOption(selectorOption: SelectorOption)

    open fun insertSurveyFull(surveyFull: ChatMessageWithAnswers) {
        insertSurvey(surveyFull.chatMessage)

        for (surveyAnswer in surveyFull.surveys) {
            insertSurveyQuestion(surveyAnswer.question)

            for (stringOption in surveyAnswer.options) {
                insertSurveyQuestionOption(stringOption)
            }
        }

    }

    /**
     * Updates the given survey and syncs its questions and options with the
     * stored ones: existing rows are updated, new ones inserted and rows that
     * are no longer present are deleted.
     */
    @Transaction
    open fun upsertSurveyFull(surveyFull: ChatMessageWithAnswers) {
        syncSurveyFull(surveyFull)
    }

    /**
     * Matches stored questions to incoming ones by question.id, and options by uuid. Example:
     * stored options a, b and c with incoming a and d give an update of a, an insert of d and
     * deletes of b and c.
     */
    private fun syncSurveyFull(surveyFull: ChatMessageWithAnswers) {
        updateSurvey(surveyFull.chatMessage)

        // The map is copied into a mutable one so that matched questions can be removed, and
        // whatever is left at the end gets deleted.
        val existingSurveys = LinkedHashMap(
            getSurveyQuestions(surveyFull.chatMessage.id).associateBy { it.question.id })

        for (surveyAnswer in surveyFull.surveys) {
            val surveyQuestionId = surveyAnswer.question.id

            if (existingSurveys.containsKey(surveyQuestionId)) {
                updateSurveyQuestion(surveyAnswer.question)

                // Options are looked up only for questions that are already stored. A new
                // question's options are inserted further down without a lookup.
                val existingSurveyQuestionOptions = LinkedHashMap(
                    getSurveyQuestionOptions(surveyAnswer.question.id).associateBy { it.uuid })

                for (options in surveyAnswer.options) {
                    if (existingSurveyQuestionOptions.containsKey(options.uuid)) {
                        updateSurveyQuestionOption(options)
                        // Because the match is removed, a uuid repeated in the incoming list is
                        // updated the first time and inserted the second time.
                        existingSurveyQuestionOptions.remove(options.uuid)
                    } else {
                        insertSurveyQuestionOption(options)
                    }
                }

                if (!existingSurveyQuestionOptions.isEmpty()) {
                    for (selectorOption in existingSurveyQuestionOptions.values) {
                        deleteSurveyQuestionOption(selectorOption)
                    }
                }

                existingSurveys.remove(surveyQuestionId)
            } else {
                insertSurveyQuestion(surveyAnswer.question)

                for (stringOption in surveyAnswer.options) {
                    insertSurveyQuestionOption(stringOption)
                }
            }
        }

        // Stored questions missing from the incoming survey are deleted here, but only as question
        // rows. This loop does not touch their options.
        if (!existingSurveys.isEmpty()) {
            for (surveyAnswer in existingSurveys.values)
                deleteSurveyQuestion(surveyAnswer.question)
        }
    }

    /**
     * syncSurveyFull calls this to read one survey's stored questions, each with its options.
     */
    @Transaction
    @Query("SELECT * FROM survey_question WHERE surveyId = :surveyId")
    abstract fun getSurveyQuestions(surveyId: Long): List<SurveyAnswer>

    /**
     * syncSurveyFull calls this to read one stored question's current options.
     */
    @Transaction
    @Query("SELECT * FROM survey_question_option WHERE surveyQuestionId = :surveyQuestionId")
    abstract fun getSurveyQuestionOptions(surveyQuestionId: Long): List<SelectorOption>

    // One chat's stored answers to the questions of one survey (the chat queue sends them)
    @Query("SELECT survey_answer.* FROM survey_answer INNER JOIN survey_question ON survey_answer.surveyQuestionId = survey_question.id WHERE survey_answer.chatId = :chatId AND survey_question.surveyId = :surveyId")
    abstract fun getSurveyAnswersByChatIdAndSurveyId(chatId: Long, surveyId: Long): List<app.model.SurveyAnswer>

    // The database the DAO runs in, whose transaction the survey save coroutine opens
    @JvmField
    var database: androidx.room.RoomDatabase? = null
}
