/*
 * Sends queued chat actions through the chat and survey services one at a time: text messages,
 * messages with a photo, and survey answers. process takes the items from queueItemDao and, for
 * each one, starts the matching service call or a cancel coroutine. It then blocks on a shared
 * java.util.concurrent.Semaphore until that item's work releases a permit, so items are handled
 * strictly in the order returned. Items missing required data are logged and cancelled instead of
 * sent. Every exception is swallowed, and chatServiceHolder.closed is set back to false however
 * process ends.
 */
package app.chat.sync

import app.image.ImageKey
import app.model.ImageType
import app.types.QueueItemType
import com.garnoro.close.utils.LogForCrashlyticsException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.concurrent.Semaphore
import chat2.ImageCallback

class QueueProcessor(val chatServiceHolder: ChatServiceHolder) {

    suspend fun process() {
        try {
            // Waits for the callbacks of each queue item
            val semaphore = Semaphore(0)

            // If the items cannot be read, process returns early; the finally block still runs and
            // resets closed.
            val queueItems = try {
                chatServiceHolder.queueItemDao.pickUpItems()
            } catch (exception: Exception) {
                return
            }
            if (queueItems.isNotEmpty()) {
                for (queueItem in queueItems) {
                    // Both callbacks receive the same semaphore, since every path for this item
                    // must end in a release for the acquire at the end of the loop body to return.
                    val successCallback = QueueItemSuccessCallback(queueItem, chatServiceHolder, semaphore)

                    val failureCallback = ImageCallback(queueItem, this, semaphore, 9)

                    // Each branch below starts the real call, starts QueueItemCancelCoroutine, or
                    // releases directly. The acquire at the end of the loop body waits for that
                    // outcome before the next item is touched.
                    when (queueItem.type) {
                        QueueItemType.ADD_CHAT_MESSAGE -> {
                            val chatId = queueItem.chatId
                            val message = queueItem.label
                            val uuid = queueItem.uuid
                            val updatedDate = queueItem.updatedDate
                            // A message needs both a chat id and a label; uuid and updatedDate are
                            // passed on unchecked.
                            if (chatId == null || message == null) {
                                LogForCrashlyticsException(
                                    "QueueItem ADD_CHAT_MESSAGE - cancel " +
                                        "- chatId:$chatId" +
                                        " - message:$message" +
                                        " - queue item ${queueItem.id}",
                                )
                                GlobalScope.launch(
                                    Dispatchers.Default,
                                    block = QueueItemCancelCoroutine(queueItem, chatServiceHolder, semaphore),
                                )
                            } else {
                                chatServiceHolder.chatMessageService.addMessage(
                                    chatId,
                                    message,
                                    uuid,
                                    updatedDate,
                                    successCallback,
                                    failureCallback,
                                )
                            }
                        }

                        QueueItemType.ADD_CHAT_MESSAGE_WITH_PHOTO -> {
                            val chatId = queueItem.chatId
                            val message = queueItem.label
                            val uuid = queueItem.uuid
                            val updatedDate = queueItem.updatedDate
                            // The photo for a queued message is looked up under a QUEUE_ITEM key
                            // with the queue item's id, so it must have been saved under that key
                            // before the item was queued.
                            val imageMeta = chatServiceHolder.imageService.imageMetaDao.findImageMeta(
                                ImageKey(
                                    ImageType.QUEUE_ITEM,
                                    queueItem.id,
                                ),
                            )
                            // Unlike a plain message, the label is not checked here, so a photo
                            // message may be sent with a null text.
                            if (chatId == null || imageMeta == null) {
                                LogForCrashlyticsException(
                                    "QueueItem ADD_CHAT_MESSAGE_WITH_PHOTO - cancel " +
                                        "- chatId:$chatId" +
                                        " - imageMeta:$imageMeta" +
                                        " - queue item ${queueItem.id}",
                                )
                                GlobalScope.launch(
                                    Dispatchers.Default,
                                    block = QueueItemCancelCoroutine(queueItem, chatServiceHolder, semaphore),
                                )
                            } else {
                                // A null result from encodeTo64 cancels the item, the same way
                                // missing data does.
                                val jpegBase64 =
                                    encodeTo64(imageMeta.imagePath)
                                if (jpegBase64 == null) {
                                    LogForCrashlyticsException(
                                        "QueueItem ADD_CHAT_MESSAGE_WITH_PHOTO " +
                                            "jpegBase64 = null" +
                                            " - imageMeta.imagePath:${imageMeta.imagePath}" +
                                            " - queue item ${queueItem.id}",
                                    )
                                    GlobalScope.launch(
                                        Dispatchers.Default,
                                        block = QueueItemCancelCoroutine(queueItem, chatServiceHolder, semaphore),
                                    )
                                } else {
                                    chatServiceHolder.chatMessageService.addMessageWithPhoto(
                                        chatId,
                                        message,
                                        jpegBase64,
                                        uuid,
                                        updatedDate,
                                        successCallback,
                                        failureCallback,
                                    )
                                }
                            }
                        }

                        QueueItemType.ADD_SURVEY_ANSWERS -> {
                            val chatId = queueItem.chatId
                            // For survey answers, the payload field carries the uuid of the chat
                            // message the answers belong to.
                            val chatMessageUuid = queueItem.payload
                            if (chatId == null || chatMessageUuid == null) {
                                LogForCrashlyticsException(
                                    "QueueItem ADD_SURVEY_ANSWERS - cancel " +
                                        "- chatId:$chatId" +
                                        " - chatMessageUuid:$chatMessageUuid" +
                                        " - queue item ${queueItem.id}",
                                )
                                GlobalScope.launch(
                                    Dispatchers.Default,
                                    block = QueueItemCancelCoroutine(queueItem, chatServiceHolder, semaphore),
                                )
                            } else {
                                // SurveyAnswerLoader takes the failure callback before the success
                                // callback, the reverse of the message service calls.
                                GlobalScope.launch(
                                    Dispatchers.Default,
                                    block = SurveyAnswerLoader(
                                        chatServiceHolder.surveyService,
                                        chatMessageUuid,
                                        chatId,
                                        failureCallback,
                                        successCallback,
                                    ),
                                )
                            }
                        }

                        else -> {
                            // Unknown types are only logged; the semaphore is released here so the
                            // loop goes on.
                            LogForCrashlyticsException("Queue item type not yet implemented ${queueItem.type}")
                            semaphore.release()
                        }
                    }

                    // Wait until this queue item has been handled
                    semaphore.acquire()
                }
            }
        } catch (exception: Exception) {
            // Errors are ignored
        } finally {
            // Runs alike after a normal finish, an empty list, the early return and any swallowed
            // exception.
            chatServiceHolder.closed = false
        }
    }
}
