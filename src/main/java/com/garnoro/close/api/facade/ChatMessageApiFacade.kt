/*
 * Each call builds a request DTO and hands it to the injected CloserApiClient with two Relay
 * callbacks. Success values are cast to the expected response DTO and mapped through
 * ChatMessageConverter. Failures are cast to ApiFailure and mapped by FailureConverter. The client
 * is injected in init, so it is set before any method can run. Photos go out as Base64, either
 * encoded here from a file path or passed in already encoded.
 */
package com.garnoro.close.api.facade

import android.util.Base64
import app.model.Failure
import callback.Callback
import com.garnoro.close.api.CloserApiClient
import com.garnoro.close.api.base.ApiFailure
import com.garnoro.close.api.base.BaseApiFacade
import com.garnoro.close.api.converter.ChatMessageConverter
import com.garnoro.close.api.converter.FailureConverter
import com.garnoro.close.api.dto.ChatMessageResponseDto
import com.garnoro.close.api.dto.ChatMessagesResponseDto
import com.garnoro.close.api.request.AddChatMessageRequestDto
import com.garnoro.close.api.request.AddChatMessageWithPhotoRequestDto
import com.garnoro.close.api.request.GetChatMessagesRequestDto
import com.garnoro.close.api.request.MarkChatMessagesAsReceivedRequestDto
import com.garnoro.close.model.transfer.AllChatMessages
import com.garnoro.close.model.transfer.AllMarkChatMessageUuids
import com.garvizo.close.channel.sdk.CloseChannelController
import java.io.File
import javax.inject.Inject

/**
 * Facade for sending chat messages (with or without a photo), fetching a chat's messages and
 * marking messages as received. Successes get models (the added ChatMessage, AllChatMessages),
 * failures the model-level Failure.
 */
class ChatMessageApiFacade : BaseApiFacade() {

    companion object {
        private const val TAG = "ChatMessageApiFacade"
    }

    /**
     * The graph's inject overload for this class sets this field from closerApiClientProvider.
     */
    @Inject
    lateinit var closerApiClient: CloserApiClient

    init {
        // Fills closerApiClient; it is lateinit, so any request made before this throws.
        CloseChannelController.graph.inject(this)
    }

    /** Hands a client result on to a plain function. */
    private class Relay(private val block: (Any?) -> Any?) : Callback {
        /**
         * The wrapper returns whatever the wrapped function returns, so the client sees the
         * callback's result.
         */
        override fun invoke(p1: Any?): Any? = block(p1)
    }

    /**
     * Every method except none shares this failure path. The cast requires the client to report an
     * ApiFailure.
     */
    private fun failure(failureCallback: (Failure) -> Any?): Callback =
        Relay { failureCallback(FailureConverter.convertApiFailureToFailure(it as ApiFailure)) }

    fun addChatMessage(chatId: Long, text: String, uuid: String, successCallback: (Any?) -> Any?, failureCallback: (Failure) -> Any?) {
        closerApiClient.addChatMessage(AddChatMessageRequestDto(chatId, uuid, text),
                Relay { successCallback(ChatMessageConverter.convertDtoToModel((it as ChatMessageResponseDto).chatMessage)) },
                failure(failureCallback))
    }

    fun addChatMessageWithPhoto(chatId: Long, imagePath: String, text: String, uuid: String, successCallback: (Any?) -> Any?, failureCallback: (Failure) -> Any?) {
        // The whole file is read into memory and encoded on the calling thread before any request
        // is made. NO_WRAP keeps the Base64 on one line. A missing or unreadable file throws here
        // and never reaches failureCallback.
        val photo = Base64.encodeToString(File(imagePath).readBytes(), Base64.NO_WRAP)
        closerApiClient.addChatMessageWithPhoto(AddChatMessageWithPhotoRequestDto(chatId, uuid, text, photo),
                Relay { successCallback(ChatMessageConverter.convertDtoToModel((it as ChatMessageResponseDto).chatMessage)) },
                failure(failureCallback))
    }

    fun getChatMessages(chatId: Long, successCallback: (AllChatMessages) -> Any?, failureCallback: (Failure) -> Any?) {
        // An answer with no messages gives AllChatMessages built from an empty list.
        closerApiClient.getChatMessages(GetChatMessagesRequestDto(chatId),
                Relay { successCallback(AllChatMessages(ChatMessageConverter.convertDtoToModel((it as ChatMessagesResponseDto).chatMessages))) },
                failure(failureCallback))
    }

    fun markChatMessagesAsReceived(uuids: AllMarkChatMessageUuids, successCallback: (Any?) -> Any?, failureCallback: (Failure) -> Any?) {
        // The three uuid lists go out unchanged, and success is relayed raw, with no conversion.
        closerApiClient.markChatMessagesAsReceived(
                MarkChatMessagesAsReceivedRequestDto(uuids.insertedChatMessageUuids, uuids.updatedChatMessageUuids, uuids.deletedChatMessageUuids),
                Relay(successCallback),
                failure(failureCallback))
    }

    // The queue's form (ChatMessageSync.addMessageWithPhoto), the photo already as Base64
    fun addChatMessageWithPhotoBase64(chatId: Long, photo: String, text: String, uuid: String, successCallback: (Any?) -> Any?, failureCallback: (Failure) -> Any?) {
        // This sends the same request as addChatMessageWithPhoto without the file read, so the
        // caller is responsible for the Base64 encoding.
        closerApiClient.addChatMessageWithPhoto(AddChatMessageWithPhotoRequestDto(chatId, uuid, text, photo),
                Relay { successCallback(ChatMessageConverter.convertDtoToModel((it as ChatMessageResponseDto).chatMessage)) },
                failure(failureCallback))
    }
}
