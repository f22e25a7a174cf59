/*
 * Runs one query against the database held by a SurveyDao and turns the cursor rows into model
 * objects, with mode picking the shape of the result. Mode 0 reads chat message rows inside a
 * transaction and walks the cursor twice so the answer relation can be filled in between the
 * passes; it returns a list of ChatMessageWithAnswers. Every other mode reads survey answer rows
 * without a transaction and returns a list of SurveyAnswer. The query stays with the instance and
 * is released in finalize.
 */
package app.chat.dao

import app.collection.LongKeyedList
import app.converter.DateConverter
import app.db.SqlQuery
import app.model.ChatMessage
import app.model.SurveyAnswer
import app.relation.ChatMessageWithAnswers
import app.survey.SurveyStatus
import com.google.android.gms.internal.measurement.U1_2
import com.google.common.reflect.d_2
import java.util.ArrayList
import java.util.concurrent.Callable

/**
 * Holds the DAO whose __db field gives the database and whose relation loader fills answers, plus
 * the query to run and the mode switch. As a Callable it can be handed to an executor, and the
 * caller has to cast the Any result according to the mode.
 */
class ChatLoader(
    val dao: SurveyDao,
    val query: SqlQuery,
    val mode: Int,
) : Callable<Any> {

    /**
     * Returns an ArrayList of ChatMessageWithAnswers when mode is 0 and an ArrayList of
     * SurveyAnswer for any other value, for example 1 or -1. Both lists are presized to the
     * cursor's row count and keep the cursor's row order.
     */
    override fun call(): Any {
        when (mode) {
            0 -> {
                // The transaction is opened before the query so that both cursor passes and the
                // relation load run inside it. It is ended in the outer finally whatever happens.
                dao.__db.beginTransaction()
                try {
                    val _cursor = d_2.p0(dao.__db, query, true)
                    try {
                        // Each value found here is later passed as the column argument to the
                        // cursor getters, so the loops below read columns by these positions
                        // rather than by name.
                        val _cursorIndexOfChatMessageUuid =
                            U1_2.b0(_cursor, "chatMessageUuid")
                        val _cursorIndexOfId = U1_2.b0(_cursor, "id")
                        val _cursorIndexOfShowId = U1_2.b0(_cursor, "showId")
                        val _cursorIndexOfHasHeaderImage =
                            U1_2.b0(_cursor, "hasHeaderImage")
                        val _cursorIndexOfName = U1_2.b0(_cursor, "name")
                        val _cursorIndexOfBody = U1_2.b0(_cursor, "body")
                        val _cursorIndexOfSendButtonText =
                            U1_2.b0(_cursor, "sendButtonText")
                        val _cursorIndexOfCancelButtonText =
                            U1_2.b0(_cursor, "cancelButtonText")
                        val _cursorIndexOfEditButtonText =
                            U1_2.b0(_cursor, "editButtonText")
                        val _cursorIndexOfRecoverButtonText =
                            U1_2.b0(_cursor, "recoverButtonText")
                        val _cursorIndexOfThankYouMessage =
                            U1_2.b0(_cursor, "thankYouMessage")
                        val _cursorIndexOfShowSubmitButton =
                            U1_2.b0(_cursor, "showSubmitButton")
                        val _cursorIndexOfCanEdit = U1_2.b0(_cursor, "canEdit")
                        val _cursorIndexOfStatus = U1_2.b0(_cursor, "status")
                        val _cursorIndexOfSaveDate = U1_2.b0(_cursor, "saveDate")
                        val _cursorIndexOfSendDate = U1_2.b0(_cursor, "sendDate")
                        // Maps each message id to its answer list; it starts empty and gets its
                        // keys from the first pass below.
                        val _collectionAnswers: LongKeyedList<ArrayList<SurveyAnswer>> =
                            LongKeyedList(null)
                        // Prepare an empty answer list for every message id before loading the relation
                        while (_cursor.moveToNext()) {
                            // A duplicate id keeps the list made for its first row, so two rows
                            // with id 7 end up sharing one list.
                            val _key = _cursor.getLong(_cursorIndexOfId)
                            if (!_collectionAnswers.containsKey(_key)) {
                                _collectionAnswers.put(_key, ArrayList())
                            }
                        }
                        // Rewinds to before the first row. The first pass left the cursor after
                        // the last row, so without this the second loop's first moveToNext would
                        // return false and the result would be empty.
                        _cursor.moveToPosition(-1)
                        // Receives the map holding one entry per id, so it must run after the
                        // first pass has put every key and before the second pass reads the lists
                        // back.
                        dao.loadQuestionsBySurveyId(_collectionAnswers)
                        val _result = ArrayList<ChatMessageWithAnswers>(_cursor.count)
                        while (_cursor.moveToNext()) {
                            val _tmpChatMessageUuid: String?
                            if (_cursor.isNull(_cursorIndexOfChatMessageUuid)) {
                                _tmpChatMessageUuid = null
                            } else {
                                _tmpChatMessageUuid = _cursor.getString(_cursorIndexOfChatMessageUuid)
                            }
                            val _tmpId: Long
                            _tmpId = _cursor.getLong(_cursorIndexOfId)
                            val _tmpShowId: Long
                            _tmpShowId = _cursor.getLong(_cursorIndexOfShowId)
                            val _tmpHasHeaderImage: Boolean
                            val _tmp: Int
                            _tmp = _cursor.getInt(_cursorIndexOfHasHeaderImage)
                            // Any nonzero stored value counts as true, so 1 and 2 both give true
                            // and only 0 gives false; showSubmitButton and canEdit below follow
                            // the same rule.
                            _tmpHasHeaderImage = if (_tmp != 0) {
                                true
                            } else {
                                false
                            }
                            val _tmpName: String?
                            if (_cursor.isNull(_cursorIndexOfName)) {
                                _tmpName = null
                            } else {
                                _tmpName = _cursor.getString(_cursorIndexOfName)
                            }
                            val _tmpBody: String?
                            if (_cursor.isNull(_cursorIndexOfBody)) {
                                _tmpBody = null
                            } else {
                                _tmpBody = _cursor.getString(_cursorIndexOfBody)
                            }
                            val _tmpSendButtonText: String?
                            if (_cursor.isNull(_cursorIndexOfSendButtonText)) {
                                _tmpSendButtonText = null
                            } else {
                                _tmpSendButtonText = _cursor.getString(_cursorIndexOfSendButtonText)
                            }
                            val _tmpCancelButtonText: String?
                            if (_cursor.isNull(_cursorIndexOfCancelButtonText)) {
                                _tmpCancelButtonText = null
                            } else {
                                _tmpCancelButtonText = _cursor.getString(_cursorIndexOfCancelButtonText)
                            }
                            val _tmpEditButtonText: String?
                            if (_cursor.isNull(_cursorIndexOfEditButtonText)) {
                                _tmpEditButtonText = null
                            } else {
                                _tmpEditButtonText = _cursor.getString(_cursorIndexOfEditButtonText)
                            }
                            val _tmpRecoverButtonText: String?
                            if (_cursor.isNull(_cursorIndexOfRecoverButtonText)) {
                                _tmpRecoverButtonText = null
                            } else {
                                _tmpRecoverButtonText = _cursor.getString(_cursorIndexOfRecoverButtonText)
                            }
                            val _tmpThankYouMessage: String?
                            if (_cursor.isNull(_cursorIndexOfThankYouMessage)) {
                                _tmpThankYouMessage = null
                            } else {
                                _tmpThankYouMessage = _cursor.getString(_cursorIndexOfThankYouMessage)
                            }
                            val _tmpShowSubmitButton: Boolean
                            val _tmp_1: Int
                            _tmp_1 = _cursor.getInt(_cursorIndexOfShowSubmitButton)
                            _tmpShowSubmitButton = if (_tmp_1 != 0) {
                                true
                            } else {
                                false
                            }
                            val _tmpCanEdit: Boolean
                            val _tmp_2: Int
                            _tmp_2 = _cursor.getInt(_cursorIndexOfCanEdit)
                            _tmpCanEdit = if (_tmp_2 != 0) {
                                true
                            } else {
                                false
                            }
                            // The constructor takes the thirteen columns read so far. Status and
                            // the two dates are not constructor arguments and are set as
                            // properties afterwards.
                            val _item: ChatMessage = ChatMessage(_tmpChatMessageUuid, _tmpId,
                                _tmpShowId, _tmpHasHeaderImage, _tmpName, _tmpBody,
                                _tmpSendButtonText, _tmpCancelButtonText, _tmpEditButtonText,
                                _tmpRecoverButtonText, _tmpThankYouMessage, _tmpShowSubmitButton,
                                _tmpCanEdit)
                            val _tmpStatus: SurveyStatus
                            val _tmp_3: String?
                            if (_cursor.isNull(_cursorIndexOfStatus)) {
                                _tmp_3 = null
                            } else {
                                _tmp_3 = _cursor.getString(_cursorIndexOfStatus)
                            }
                            // A null status column makes the !! throw NullPointerException, and a
                            // name matching no SurveyStatus constant makes valueOf throw
                            // IllegalArgumentException. Either one ends the call before the
                            // transaction is marked successful.
                            _tmpStatus = SurveyStatus.valueOf(_tmp_3!!)
                            _item.status = _tmpStatus
                            // A null column is passed to the converter as null instead of being
                            // read with getLong, so the converter decides what a missing date
                            // becomes; sendDate below works the same way.
                            _item.saveDate = DateConverter.toDate(if (_cursor.isNull(_cursorIndexOfSaveDate)) null else _cursor.getLong(
                                _cursorIndexOfSaveDate))
                            _item.sendDate = DateConverter.toDate(if (_cursor.isNull(_cursorIndexOfSendDate)) null else _cursor.getLong(
                                _cursorIndexOfSendDate))
                            val _tmpAnswersCollection: ArrayList<SurveyAnswer>
                            val _key_1: Long
                            // The id is read again for the current row. The first pass put an
                            // entry for each id the cursor returned, so rows with the same id get
                            // the same list, and a missing entry would make the cast fail.
                            _key_1 = _cursor.getLong(_cursorIndexOfId)
                            _tmpAnswersCollection = _collectionAnswers.get(_key_1) as ArrayList<SurveyAnswer>
                            val _item_1: ChatMessageWithAnswers = ChatMessageWithAnswers()
                            _item_1.chatMessage = _item
                            _item_1.answers = _tmpAnswersCollection
                            _result.add(_item_1)
                        }
                        // Marked successful only after every row has been mapped, just before
                        // returning; an exception anywhere earlier skips this line.
                        dao.__db.setTransactionSuccessful()
                        return _result
                    } finally {
                        // This finally sits inside the one that calls endTransaction, so the
                        // cursor is always closed before the transaction ends.
                        _cursor.close()
                    }
                } finally {
                    dao.__db.endTransaction()
                }
            }
            else -> {
                // The other modes read a flat list with no transaction and no relation, so a
                // single pass over the cursor is enough.
                val _cursor = d_2.p0(dao.__db, query, false)
                try {
                    val _cursorIndexOfId = U1_2.b0(_cursor, "id")
                    val _cursorIndexOfSurveyQuestionId =
                        U1_2.b0(_cursor, "surveyQuestionId")
                    val _cursorIndexOfChatId = U1_2.b0(_cursor, "chatId")
                    val _cursorIndexOfValueInt = U1_2.b0(_cursor, "valueInt")
                    val _cursorIndexOfValueString =
                        U1_2.b0(_cursor, "valueString")
                    val _result = ArrayList<SurveyAnswer>(_cursor.count)
                    while (_cursor.moveToNext()) {
                        val _item: SurveyAnswer
                        val _tmpId: Long
                        _tmpId = _cursor.getLong(_cursorIndexOfId)
                        val _tmpSurveyQuestionId: Long
                        _tmpSurveyQuestionId = _cursor.getLong(_cursorIndexOfSurveyQuestionId)
                        val _tmpChatId: Long
                        _tmpChatId = _cursor.getLong(_cursorIndexOfChatId)
                        // valueInt and valueString are both nullable, so an answer row may carry
                        // either value, both, or neither.
                        val _tmpValueInt: Int?
                        if (_cursor.isNull(_cursorIndexOfValueInt)) {
                            _tmpValueInt = null
                        } else {
                            _tmpValueInt = _cursor.getInt(_cursorIndexOfValueInt)
                        }
                        val _tmpValueString: String?
                        if (_cursor.isNull(_cursorIndexOfValueString)) {
                            _tmpValueString = null
                        } else {
                            _tmpValueString = _cursor.getString(_cursorIndexOfValueString)
                        }
                        _item = SurveyAnswer(_tmpId, _tmpSurveyQuestionId, _tmpChatId, _tmpValueInt,
                            _tmpValueString)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    // Closing here frees the cursor even when a getter or constructor throws
                    // partway through the rows.
                    _cursor.close()
                }
            }
        }
    }

    /**
     * Releases the query held by this instance. call never releases it, so the query stays open
     * for call until this method runs.
     */
    fun finalize() {
        query.release()
    }
}
