package repositories

import android.graphics.BitmapFactory
import app.image.ImageKey
import app.model.Failure
import app.model.ImageMeta
import app.model.QueueItem
import app.model.relation.ChatMessageWithAttachments
import app.types.QueueItemStatus
import com.garnoro.close.model.transfer.ImageData
import com.garnoro.close.utils.LogForCrashlyticsException
import entities.ChatMessagePurchasedItemCollectionLink
import java.io.File
import java.util.Date
import java.util.concurrent.Semaphore
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
 * The background steps that the chat content callbacks (chat2.ImageCallback kinds 5-9) launch on
 * the IO dispatcher: they store what the Closer API answered for a chat message, or settle a queue
 * item after a failed send. The trailing continuation argument is the compiled form's; it is unused.
 */

/** The step a content callback hands the stored value to next: the message's ResultHandler. */
typealias CompletionCallback = app.chat.sync.ResultHandler

/** The purchased-item service under the name the purchased-item callbacks use. */
typealias PurchasedItemRepository = app.chat.sync.PurchasedItemImageSyncer

/** Stores a timetable answered for [chatMessageUuid] with its time slots. */
class SaveTimetableTask(
    private val timetable: relation.ShowRecord,
    private val repository: app.chat.sync.TimetableRepository,
    private val chatMessageUuid: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A timetable seen before is updated; a new one is inserted with its slots.
        try {
            repository.timetableDao.saveTimetableFull(timetable)
        } catch (e: android.database.SQLException) {
            repository.timetableDao.upsertTimetableFull(timetable)
        }
        repository.timetableDao.saveChatMessageLink(app.model.ChatMessageTimetableLink(chatMessageUuid, timetable.timetable.uuid))
    }
}

/** Stores a purchased-item collection answered for [chatMessageUuid] and links it to that message. */
class SavePurchasedItemsTask(
    private val repository: PurchasedItemRepository,
    private val collection: ChatMessageWithAttachments,
    private val chatMessageUuid: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dao = repository.purchasedItemCollectionDao
        if (dao.getCollectionByUuid(collection.collection.uuid) == null) {
            dao.insertCollectionFull(collection)
        } else {
            dao.updateCollectionFull(collection)
        }
        if (dao.getChatMessageLink(chatMessageUuid) == null) {
            dao.insertChatMessageLink(ChatMessagePurchasedItemCollectionLink(chatMessageUuid, collection.collection.uuid))
        }
    }
}

/**
 * Writes downloaded image bytes to the app's image folder, records their meta (size, format, path)
 * and hands the meta to [onSaved] on the main thread; a failed write hands on null.
 */
class SaveImageTask(
    private val repository: ImageRepository,
    private val imageKey: ImageKey,
    private val data: ImageData,
    private val onSaved: (Any?) -> Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val bytes = data.imageData
        val meta = try {
            val folder = File(repository.application.filesDir, "images").apply { mkdirs() }
            val file = File(folder, imageKey.type + "_" + imageKey.id)
            file.writeBytes(bytes!!)
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
            ImageMeta(imageKey, bounds.outWidth.toLong(), bounds.outHeight.toLong(), bounds.outMimeType, file.absolutePath, Date())
                .also { repository.imageMetaDao.insertImageMeta(it) }
        } catch (e: Exception) {
            LogForCrashlyticsException("Saving image $imageKey failed", e)
            null
        }
        withContext(Dispatchers.Main) { onSaved(meta) }
    }
}

/** A queue item whose send the backend refused: it is marked failed, then the queue goes on. */
class HandleFailureTask(
    private val item: QueueItem,
    private val failure: Failure,
    private val processor: QueueProcessor,
    private val semaphore: Semaphore,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LogForCrashlyticsException("Mark as failed queueItem $item because of failure $failure", null)
        try {
            item.status = QueueItemStatus.FAILED
            processor.chatServiceHolder.queueItemDao.insertItem(item)
        } finally {
            semaphore.release()
        }
    }
}

/** A queue item whose send failed on the way (offline, server error): it is put back as ready for the next run. */
class ContinueQueueTask(
    private val item: QueueItem,
    private val processor: QueueProcessor,
    private val semaphore: Semaphore,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            item.label = null
            item.status = QueueItemStatus.READY
            processor.chatServiceHolder.queueItemDao.insertItem(item)
        } finally {
            semaphore.release()
        }
    }
}
