/*
 * Turns an incoming message into a copy stamped with a new time, queues that copy for saving, and
 * then lets the waiting continuation resume. invoke rebuilds the ChatMessage field by field,
 * carries over the properties that are set outside the constructor and sets updatedAt. It then
 * starts an IO coroutine that calls saveMessages. Both kind branches do the same work and differ
 * only in the PropertyGetter they pass.
 */
package app.chat.sync

import app.callback.Continuation
import app.model.ChatMessage
import app.model.PropertyGetter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Date

/**
 * Callback that stamps a received message with the given timestamp and saves it in the background.
 * The kind value picks which PropertyGetter is handed to saveMessages: 0 uses errorResultIgnoredA,
 * any other value errorResultIgnoredB.
 */
class ChatUpdateAction(private val chatRepository: ChatMessageService, private val timestamp: Date, private val continuation: Continuation, private val kind: Int) : (Any?) -> Any {
    /**
     * Input that is not a ChatMessage is ignored except for the resume; a null message, for
     * example, still reaches continuation.resume() through the outer let.
     */
    override fun invoke(message: Any?): Any {
        when(kind){
            0 -> {
                (message as? ChatMessage)?.let {
                    // A new object is built and the received one is left as it is, so the caller's
                    // message keeps its own updatedAt.
                    val list = listOf(
                        ChatMessage(
                            uuid = it.uuid,
                            chatId = it.chatId,
                            sticky = it.sticky,
                            fromUserId = it.fromUserId,
                            toUserId = it.toUserId,
                            messageTime = it.messageTime,
                            typeName = it.typeName,
                            body = it.body,
                            buttonText = it.buttonText,
                            url = it.url,
                            openUrlInApp = it.openUrlInApp,
                            width = it.width,
                            height = it.height,
                            origin = it.origin,
                            backgroundColor = it.backgroundColor,
                            textColor = it.textColor,
                            carousel = it.carousel,
                            carouselSortOrder = it.carouselSortOrder,
                            title = it.title,
                            description = it.description
                        ).apply {
                            // These three properties are assigned in apply, outside the
                            // constructor call, so the copy loses them unless they are carried
                            // over here.
                            sortOrder = it.sortOrder
                            localStateFlags = it.localStateFlags
                            appCondition = it.appCondition
                            // This version keeps one update time (updatedAt), set from the given
                            // timestamp.
                            updatedAt = timestamp
                        }
                    )

                    // The save runs asynchronously, so continuation.resume() is called before the
                    // write finishes, whatever the save's outcome.
                    GlobalScope.launch(Dispatchers.IO) {
                        chatRepository.saveMessages(list, PropertyGetter.errorResultIgnoredA)
                    }
                }.let { continuation.resume() }
            }
            else -> {
                (message as? ChatMessage)?.let {
                    // This copy matches the kind 0 branch, so any change to the ChatMessage fields
                    // must be made in both branches.
                    val list = listOf(
                        ChatMessage(
                            uuid = it.uuid,
                            chatId = it.chatId,
                            sticky = it.sticky,
                            fromUserId = it.fromUserId,
                            toUserId = it.toUserId,
                            messageTime = it.messageTime,
                            typeName = it.typeName,
                            body = it.body,
                            buttonText = it.buttonText,
                            url = it.url,
                            openUrlInApp = it.openUrlInApp,
                            width = it.width,
                            height = it.height,
                            origin = it.origin,
                            backgroundColor = it.backgroundColor,
                            textColor = it.textColor,
                            carousel = it.carousel,
                            carouselSortOrder = it.carouselSortOrder,
                            title = it.title,
                            description = it.description
                        ).apply {
                            sortOrder = it.sortOrder
                            localStateFlags = it.localStateFlags
                            appCondition = it.appCondition
                            updatedAt = timestamp
                        }
                    )

                    GlobalScope.launch(Dispatchers.IO) {
                        chatRepository.saveMessages(list, PropertyGetter.errorResultIgnoredB)
                    }
                }.let { continuation.resume() }
            }
        }
        // Returning Unit satisfies the (Any?) -> Any signature; callers get no result from the
        // save.
        return Unit
    }
}
