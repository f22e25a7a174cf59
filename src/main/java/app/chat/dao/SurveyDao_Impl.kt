/*
 * Reads and writes surveys, their questions, the questions' options and the stored answers. A full
 * survey is found by its chat message uuid. The survey's id then selects its questions, each
 * question's id selects its options, and a join on survey_question selects the answers. Inserts
 * and the question and option updates go to adapters built once per DAO. The survey update and the
 * deletes compile their own statements. Every read goes through the query helper, which binds the
 * arguments and closes the cursor in a finally block.
 */
package app.chat.dao

import android.database.Cursor
import androidx.lifecycle.LiveData
import app.converter.DateConverter
import app.model.ChatMessageWithAnswers
import app.model.SelectorOption
import app.model.SurveyAnswer
import app.model.SurveyQuestion
import app.survey.SurveyStatus
import com.garnoro.close.persistence.CloseDatabase_Impl
import com.google.android.gms.internal.measurement.U1_2
import entities.Survey
import survey.SurveyQuestionWithOptions

/**
 * Room's implementation of SurveyDao, written by hand (no annotation processor runs here):
 * inserts through the chat database's MultiEntityInsertAdapter (16 survey, 18 question, 19
 * option), question/option updates through EntityDeleteUpdateAdapter (22, 25); the survey row's
 * update and the deletes, which the shared adapters don't hold, run as statements of their own
 * with bound values. Each write runs in its own transaction; a survey loads with its questions,
 * their options and the stored answers to them, as Room's @Relation loaders do.
 */
class SurveyDao_Impl(private val db: CloseDatabase_Impl) : SurveyDao() {
    /**
     * The adapters are created once with the DAO and reused by every call, so each write does not
     * build a new one.
     */
    private val surveyInsert = MultiEntityInsertAdapter(db, 16)
    private val questionInsert = MultiEntityInsertAdapter(db, 18)
    private val optionInsert = MultiEntityInsertAdapter(db, 19)
    private val questionUpdate = EntityDeleteUpdateAdapter(db, 22)
    private val optionUpdate = EntityDeleteUpdateAdapter(db, 25)

    init {
        // Gives the base class the same database instance this implementation queries.
        database = db
    }

    /**
     * The LiveData re-runs the Callable whenever any of the four tables changes. Null uuids and
     * uuids with no survey row are dropped, so the list can be shorter than the input.
     */
    override fun observeSurveysByChatMessageUuids(chatMessageUuids: List<String?>): LiveData<List<ChatMessageWithAnswers>> {
        @Suppress("UNCHECKED_CAST")
        return db.e.b(
            arrayOf("survey_answer", "survey_question_option", "survey_question", "survey"),
            true,
            java.util.concurrent.Callable { read { chatMessageUuids.filterNotNull().mapNotNull(::surveyFull) } }
        ) as LiveData<List<ChatMessageWithAnswers>>
    }

    /**
     * A null uuid returns null without opening a transaction.
     */
    override fun getSurveyFullByChatMessageUuid(chatMessageUuid: String?): ChatMessageWithAnswers? =
        chatMessageUuid?.let { uuid -> read { surveyFull(uuid) } }

    override fun insertSurvey(survey: Survey) = write { surveyInsert.p(survey) }

    override fun insertSurveyQuestion(surveyQuestion: SurveyQuestion) = write { questionInsert.p(surveyQuestion) }

    override fun insertSurveyQuestionOption(selectorOption: SelectorOption) = write { optionInsert.p(selectorOption) }

    override fun updateSurvey(survey: Survey) = write {
        // Booleans are passed as 1L/0L because execute binds a Long as an integer and anything
        // else as a string. The row is matched by chatMessageUuid, so id is overwritten like the
        // other columns.
        execute(
            "UPDATE OR ABORT `survey` SET `id` = ?,`showId` = ?,`hasHeaderImage` = ?,`name` = ?,`body` = ?," +
                "`sendButtonText` = ?,`cancelButtonText` = ?,`editButtonText` = ?,`recoverButtonText` = ?," +
                "`thankYouMessage` = ?,`showSubmitButton` = ?,`canEdit` = ?,`status` = ?,`saveDate` = ?,`sendDate` = ? " +
                "WHERE `chatMessageUuid` = ?",
            survey.id, survey.showId, if (survey.hasHeaderImage) 1L else 0L, survey.name, survey.body,
            survey.sendButtonText, survey.cancelButtonText, survey.editButtonText, survey.recoverButtonText,
            survey.thankYouMessage, if (survey.showSubmitButton) 1L else 0L, if (survey.canEdit) 1L else 0L,
            survey.status?.toString(), DateConverter.toTimestamp(survey.saveDate), DateConverter.toTimestamp(survey.sendDate),
            survey.chatMessageUuid,
        )
    }

    override fun updateSurveyQuestion(surveyQuestion: SurveyQuestion) = write { questionUpdate.n(surveyQuestion) }

    override fun updateSurveyQuestionOption(selectorOption: SelectorOption) = write { optionUpdate.n(selectorOption) }

    /**
     * Each of the three deletes matches its row by one column: the survey by chatMessageUuid, a
     * question by id and an option by uuid.
     */
    override fun deleteSurvey(survey: Survey) =
        write { execute("DELETE FROM `survey` WHERE `chatMessageUuid` = ?", survey.chatMessageUuid) }

    override fun deleteSurveyQuestion(surveyQuestion: SurveyQuestion) =
        write { execute("DELETE FROM `survey_question` WHERE `id` = ?", surveyQuestion.id) }

    override fun deleteSurveyQuestionOption(selectorOption: SelectorOption) =
        write { execute("DELETE FROM `survey_question_option` WHERE `uuid` = ?", selectorOption.uuid) }

    /**
     * The read transaction makes the questions and their options come from one snapshot. One query
     * runs per question, so a survey with 3 questions costs 4 queries.
     */
    override fun getSurveyQuestions(surveyId: Long): List<SurveyQuestionWithOptions> = read {
        query("SELECT * FROM survey_question WHERE surveyId = ?", surveyId) { questions(it) }.map { question ->
            SurveyQuestionWithOptions().also {
                it.question = question
                it.options = getSurveyQuestionOptions(question.id)
            }
        }
    }

    /**
     * This has no transaction of its own; when getSurveyQuestions calls it, it runs inside that
     * read.
     */
    override fun getSurveyQuestionOptions(surveyQuestionId: Long): List<SelectorOption> =
        query("SELECT * FROM survey_question_option WHERE surveyQuestionId = ?", surveyQuestionId) { cursor ->
            val list = ArrayList<SelectorOption>(cursor.count)
            while (cursor.moveToNext()) {
                list.add(
                    SelectorOption(
                        text(cursor, "uuid"), cursor.getLong(U1_2.b0(cursor, "surveyQuestionId")), text(cursor, "value"),
                        text(cursor, "name"), cursor.getInt(U1_2.b0(cursor, "sortOrder")),
                    )
                )
            }
            list
        }

    /**
     * The join keeps only answers to this survey's questions, and chatId narrows them to one chat.
     */
    override fun getSurveyAnswersByChatIdAndSurveyId(chatId: Long, surveyId: Long): List<SurveyAnswer> =
        query(
            "SELECT survey_answer.* FROM survey_answer INNER JOIN survey_question ON survey_answer.surveyQuestionId = " +
                "survey_question.id WHERE survey_answer.chatId = ? AND survey_question.surveyId = ?",
            chatId, surveyId,
        ) { answers(it) }

    /** The survey of chat message [uuid] with its questions, options and stored answers, or null. */
    private fun surveyFull(uuid: String): ChatMessageWithAnswers? {
        // If there is no row, the lambda yields null and the elvis returns null before any
        // question is read. The status is matched by name against SurveyStatus.values(), so an
        // unknown name becomes null instead of throwing.
        val survey = query("SELECT * FROM survey WHERE chatMessageUuid = ?", uuid) { cursor ->
            if (!cursor.moveToFirst()) return@query null
            // Any nonzero integer reads as true.
            fun flag(column: String): Boolean = cursor.getInt(U1_2.b0(cursor, column)) != 0
            fun date(column: String): java.util.Date? =
                U1_2.b0(cursor, column).let { DateConverter.toDate(if (cursor.isNull(it)) null else cursor.getLong(it)) }
            Survey(
                text(cursor, "chatMessageUuid"), cursor.getLong(U1_2.b0(cursor, "id")), cursor.getLong(U1_2.b0(cursor, "showId")),
                flag("hasHeaderImage"), text(cursor, "name"), text(cursor, "body"), text(cursor, "sendButtonText"),
                text(cursor, "cancelButtonText"), text(cursor, "editButtonText"), text(cursor, "recoverButtonText"),
                text(cursor, "thankYouMessage"), flag("showSubmitButton"), flag("canEdit"),
                text(cursor, "status")?.let { status -> SurveyStatus.values().firstOrNull { it.name == status } },
                date("saveDate"), date("sendDate"),
            )
        } ?: return null
        // surveyFull is only called inside read blocks, so the survey, its questions and its
        // answers come from the same transaction.
        val questions = getSurveyQuestions(survey.id)
        return ChatMessageWithAnswers().also {
            it.survey = survey
            it.questions = questions
            // Unlike getSurveyAnswersByChatIdAndSurveyId, this answer query is not narrowed by
            // chatId, so it holds answers from every chat for the survey's questions.
            it.answers = query(
                "SELECT survey_answer.* FROM survey_answer INNER JOIN survey_question ON survey_answer.surveyQuestionId = " +
                    "survey_question.id WHERE survey_question.surveyId = ?",
                survey.id,
            ) { cursor -> answers(cursor) }
        }
    }

    private fun questions(cursor: Cursor): List<SurveyQuestion> {
        fun number(column: String): Int = cursor.getInt(U1_2.b0(cursor, column))
        val list = ArrayList<SurveyQuestion>(cursor.count)
        while (cursor.moveToNext()) {
            // valueInt is the only column here checked for null; the other integers are read
            // directly with getInt.
            val valueIntIndex = U1_2.b0(cursor, "valueInt")
            list.add(
                SurveyQuestion(
                    cursor.getLong(U1_2.b0(cursor, "id")), cursor.getLong(U1_2.b0(cursor, "surveyId")), text(cursor, "name"),
                    text(cursor, "description"), text(cursor, "questionType"), number("minimumValue"), number("maximumValue"),
                    number("maximumLength"), if (cursor.isNull(valueIntIndex)) null else cursor.getInt(valueIntIndex),
                    text(cursor, "valueString"),
                )
            )
        }
        return list
    }

    private fun answers(cursor: Cursor): List<SurveyAnswer> {
        val list = ArrayList<SurveyAnswer>(cursor.count)
        while (cursor.moveToNext()) {
            val valueIntIndex = U1_2.b0(cursor, "valueInt")
            list.add(
                SurveyAnswer(
                    cursor.getLong(U1_2.b0(cursor, "id")), cursor.getLong(U1_2.b0(cursor, "surveyQuestionId")),
                    cursor.getLong(U1_2.b0(cursor, "chatId")),
                    if (cursor.isNull(valueIntIndex)) null else cursor.getInt(valueIntIndex), text(cursor, "valueString"),
                )
            )
        }
        return list
    }

    private fun text(cursor: Cursor, column: String): String? =
        U1_2.b0(cursor, column).let { if (cursor.isNull(it)) null else cursor.getString(it) }

    /** Runs [sql] with [args] bound in order and reads its cursor with [block]. */
    private fun <T> query(sql: String, vararg args: Any?, block: (Cursor) -> T): T {
        // The query is created with one bind slot per argument.
        val query = X2.h_2.a(args.size, sql)
        bind(args) { index, value ->
            when (value) {
                null -> query.V(index)
                is Long -> query.z(index, value)
                else -> query.n(index, value.toString())
            }
        }
        val cursor = com.google.common.reflect.d_2.p0(db, query, false)
        // The finally block closes the cursor even when block throws or returns early, for example
        // when surveyFull finds no row.
        try {
            return block(cursor)
        } finally {
            cursor.close()
            query.h()
        }
    }

    /** Runs the write statement [sql] with [args] bound in order. */
    private fun execute(sql: String, vararg args: Any?) {
        // The statement is compiled on each call and closed in finally. The affected-row count
        // from executeUpdateDelete is ignored.
        val statement = db.openHelper.writableDatabase.compileStatement(sql)
        try {
            bind(args) { index, value ->
                when (value) {
                    null -> statement.bindNull(index)
                    is Long -> statement.bindLong(index, value)
                    else -> statement.bindString(index, value.toString())
                }
            }
            statement.executeUpdateDelete()
        } finally {
            statement.close()
        }
    }

    private inline fun bind(args: Array<out Any?>, into: (Int, Any?) -> Unit) {
        // SQL bind indexes start at 1, so args[0] fills the first ?.
        args.forEachIndexed { i, value -> into(i + 1, value) }
    }

    /** A @Transaction read: the relation's rows come from one snapshot. */
    private fun <T> read(block: () -> T): T = db.readTransaction(block)

    /**
     * Returns whatever the block returns inside the write transaction.
     */
    private fun write(block: () -> Any?) = db.writeTransaction(block)
}
