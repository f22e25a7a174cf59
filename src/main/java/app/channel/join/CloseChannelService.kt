package app.channel.join

import android.app.Application
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.camera.core.impl.utils.executor.g_2
import app.channel.model.ChatInfoHolder
import app.model.Chat
import app.model.ChatMessage
import app.model.Failure
import app.model.Show
import app.render.ChatInfo
import app.result.ErrorResult
import app.util.preferences
import com.garnoro.close.api.CloserApi
import com.garnoro.close.api.CloserApiCallback
import com.garnoro.close.api.base.ApiFailure
import com.garnoro.close.api.base.BaseApiResponse
import com.garnoro.close.api.base.BaseApiResponseDto
import com.garnoro.close.api.converter.ChatConverter
import com.garnoro.close.api.converter.ChatMessageConverter
import com.garnoro.close.api.converter.FailureConverter
import com.garnoro.close.api.converter.ShowConverter
import com.garnoro.close.api.request.AddChatAndJoinRequest
import com.garnoro.close.api.request.AddChatAndJoinRequestDto
import com.garnoro.close.api.request.AddUnverifiedUserRequest
import com.garnoro.close.api.request.AddUnverifiedUserRequestDto
import com.garnoro.close.api.request.AddChatMessageRequest
import com.garnoro.close.api.request.AddChatMessageRequestDto
import com.garnoro.close.api.request.GetChatMessagesRequest
import com.garnoro.close.api.request.GetChatMessagesRequestDto
import com.garnoro.close.api.request.GetAccessCodeInfoRequest
import com.garnoro.close.api.request.GetAccessCodeInfoRequestDto
import com.garnoro.close.api.request.GetHomeSpaceRequest
import com.garnoro.close.api.request.GetHomeSpaceRequestDto
import com.garnoro.close.api.request.LeaveChatRequest
import com.garnoro.close.api.request.LeaveChatRequestDto
import com.garnoro.close.api.request.SetDeviceParametersRequest
import com.garnoro.close.api.request.SetDeviceParametersRequestDto
import com.garnoro.close.api.request.SetShowFlowStorageValuesRequest
import com.garnoro.close.api.request.SetShowFlowStorageValuesRequestDto
import com.garnoro.close.model.transfer.HomeSpace
import com.garvizo.close.channel.sdk.Channel
import com.garvizo.close.channel.sdk.CloseChannelController
import com.garvizo.close.channel.sdk.CloseChannelError
import com.garvizo.close.channel.sdk.UpdatedUser
import error.ErrorCode
import java.util.UUID
import retrofit2.Call
import services.AppUserService

/** The channels handed to the app, under the name the join callbacks use. */
typealias CloseChannel = Channel

/**
 * The SDK's channel work behind CloseChannelController: registers the app user with the chat
 * backend, joins a show's chat by its close code, lists, looks up and leaves the joined channels,
 * and stores push settings and channel properties. Every call goes to the chat backend (the
 * Closer API at the config's api_base_url); callbacks run on the main thread.
 */
class CloseChannelService(
    internal val context: Application,
    internal val closerApi: CloserApi,
    internal val appUserService: AppUserService
) {

    private val mainHandler = Handler(Looper.getMainLooper())

    fun registerUser(
        uniqueId: String?,
        nickname: String?,
        onSuccess: (String) -> Unit,
        onFailure: ((CloseChannelError) -> Unit)?
    ) {
        val request = AddUnverifiedUserRequest(
            g_2.g,
            AddUnverifiedUserRequestDto(uniqueId, nickname, "${Build.MANUFACTURER} ${Build.MODEL}")
        )
        enqueue(closerApi.addUnverifiedUser(request), { appUser ->
            val token = appUser.apiToken
            // Requests from now on carry the new user's token; it is stored for the next start.
            if (!token.isNullOrEmpty()) {
                g_2.g = token
            }
            appUserService.setAppUser(AppUserService.AppUser(appUser.publicId, token, appUser.nickname ?: nickname))
            onSuccess(appUser.publicId)
        }, { failure -> onFailure?.invoke(toChannelError(failure)) })
    }

    /**
     * Joins the chat of the show that closeCode opens. An unknown code gives
     * CLOSE_CODE_DOES_NOT_EXIST, a chat the user has joined already CLOSE_CHANNEL_ALREADY_EXISTS.
     */
    fun addChannel(
        closeCode: String,
        onSuccess: (Channel) -> Unit,
        onFailure: ((CloseChannelError) -> Unit)?
    ) {
        val notJoined = JoinResultCallback(this, onFailure?.let { f -> { e: CloseChannelError? -> f(e ?: CloseChannelError.INTERNAL_SDK_ERROR) } }, 0)
        enqueue(closerApi.getAccessCodeInfo(GetAccessCodeInfoRequest(g_2.g, GetAccessCodeInfoRequestDto(closeCode))), { info ->
            if (info.chat != null) {
                onFailure?.invoke(CloseChannelError.CLOSE_CHANNEL_ALREADY_EXISTS)
                return@enqueue
            }
            val show = ShowConverter.convertDtoToModel(info.show)
            enqueue(closerApi.addChatAndJoin(AddChatAndJoinRequest(g_2.g, AddChatAndJoinRequestDto(show.id))), { joined ->
                onSuccess(createChannel(ChatConverter.convertDtoToModel(joined.chat), show))
            }, { failure -> onFailure?.invoke(toChannelError(failure)) })
        }, { failure -> notJoined.invoke(failure) })
    }

    fun deleteChannel(
        channelId: String,
        onSuccess: (() -> Unit)?,
        onFailure: ((CloseChannelError) -> Unit)?
    ) {
        findChat(channelId, { holder ->
            enqueue(closerApi.leaveChat(LeaveChatRequest(g_2.g, LeaveChatRequestDto(holder.chat.chat.id))), {
                onSuccess?.invoke()
            }, { failure -> onFailure?.invoke(toChannelError(failure)) })
        }, onFailure)
    }

    fun getChannels(onSuccess: (List<Channel>) -> Unit, onFailure: ((CloseChannelError) -> Unit)?) {
        getHomeSpace({ homeSpace ->
            JoinResultCallback(this, onSuccess as (CloseChannelError?) -> Unit, 1).invoke(homeSpace)
        }, { failure -> onFailure?.invoke(toChannelError(failure)) })
    }

    /** Looks up a joined chat by its public id; without an id, the most recent chat. */
    fun getCloseChannelInfo(
        channelId: String?,
        onSuccess: (ChatInfoHolder) -> Unit,
        onFailure: ((CloseChannelError) -> Unit)?
    ) {
        findChat(channelId, onSuccess, onFailure)
    }

    fun registerPushInfo(
        token: String?,
        permissionGranted: Boolean,
        onSuccess: (UpdatedUser) -> Unit,
        onFailure: ((CloseChannelError) -> Unit)?
    ) {
        val request = SetDeviceParametersRequest(
            g_2.g,
            SetDeviceParametersRequestDto(SetDeviceParametersRequestDto.DeviceTypeEnum.ANDROID, token, permissionGranted)
        )
        enqueue(closerApi.setDeviceParameters(request), { user ->
            context.preferences().edit().putString(KEY_PUSH_TOKEN, token).apply()
            onSuccess(UpdatedUser(user.publicId, user.firebaseToken, user.canReceivePushNotifications ?: permissionGranted))
        }, { failure -> onFailure?.invoke(toChannelError(failure)) })
    }

    fun storeChannelProperties(
        properties: Map<String, String>,
        channelId: String?,
        onSuccess: (() -> Unit)?,
        onFailure: ((CloseChannelError) -> Unit)?
    ) {
        findChat(channelId, { holder ->
            val request = SetShowFlowStorageValuesRequest(
                g_2.g,
                SetShowFlowStorageValuesRequestDto(holder.chat.chat.id, properties)
            )
            enqueue(closerApi.setShowFlowStorageValues(request), {
                onSuccess?.invoke()
            }, { failure -> onFailure?.invoke(toChannelError(failure)) })
        }, onFailure)
    }

    /** The messages of a joined chat, oldest first. */
    fun getChatMessages(
        chatId: Long,
        onSuccess: (List<ChatMessage>) -> Unit,
        onFailure: ((CloseChannelError) -> Unit)?
    ) {
        enqueue(closerApi.getChatMessages(GetChatMessagesRequest(g_2.g, GetChatMessagesRequestDto(chatId))), { dto ->
            onSuccess(ChatMessageConverter.convertDtoToModel(dto.chatMessages).sortedBy { it.messageTime })
        }, { failure -> onFailure?.invoke(toChannelError(failure)) })
    }

    /** Sends a text message from the app user to a joined chat; hands back the stored message. */
    fun sendChatMessage(
        chatId: Long,
        text: String,
        onSuccess: (ChatMessage) -> Unit,
        onFailure: ((CloseChannelError) -> Unit)?
    ) {
        val request = AddChatMessageRequest(g_2.g, AddChatMessageRequestDto(chatId, UUID.randomUUID().toString(), text))
        enqueue(closerApi.addChatMessage(request), { dto ->
            onSuccess(ChatMessageConverter.convertDtoToModel(dto.chatMessage))
        }, { failure -> onFailure?.invoke(toChannelError(failure)) })
    }

    /** A joined chat with its show as the channel handed to the app. */
    fun createChannel(chat: Chat, show: Show): Channel = Channel(chat.publicId, show.name)

    fun toChannelError(failure: ErrorResult): CloseChannelError = when (failure) {
        is ErrorResult.NotFound -> CloseChannelError.CHANNEL_ID_NOT_FOUND
        is ErrorResult.Failed -> CloseChannelError.INTERNAL_SDK_ERROR
    }

    private fun getHomeSpace(onSuccess: (HomeSpace) -> Unit, onFailure: (ErrorResult) -> Unit) {
        enqueue(closerApi.getHomeSpace(GetHomeSpaceRequest(g_2.g, GetHomeSpaceRequestDto())), { dto ->
            val homeSpace = HomeSpace(
                ChatConverter.convertDtoToModel(dto.chatDtos),
                ShowConverter.convertDtoToModel(dto.showDtos),
                dto.unreadDiscoveryItems ?: 0L
            )
            // The chat screens read the joined chats and their shows from the chat database.
            Thread {
                storeHomeSpace(homeSpace)
                mainHandler.post { onSuccess(homeSpace) }
            }.start()
        }, onFailure)
    }

    /** Stores the home space's shows and chats, each chat with the app user in it (JOINED) when it has no state yet. */
    private fun storeHomeSpace(homeSpace: HomeSpace) {
        val graph = CloseChannelController.graph as di.ChannelComponent
        homeSpace.shows.forEach { graph.showService().showDao.insertShow(it) }
        val chatService = graph.chatService()
        homeSpace.chats.forEach { chat ->
            chatService.chatDao.insertChat(chat)
            if (chatService.localChatStateDao.getLocalChatState(chat.id) == null) {
                chatService.localChatStateDao.insertLocalChatState(
                    entities.LocalChatState(0, chat.id, 0, 0, 0, null, app.enums.ChatPresenceState.JOINED)
                )
            }
        }
    }

    /**
     * An unknown public id gives CHANNEL_ID_NOT_FOUND; without an id and without any joined chat,
     * NO_CHANNEL_AVAILABLE; a chat whose show is missing, INTERNAL_SDK_ERROR.
     */
    private fun findChat(
        channelId: String?,
        onFound: (ChatInfoHolder) -> Unit,
        onFailure: ((CloseChannelError) -> Unit)?
    ) {
        getHomeSpace({ homeSpace ->
            val chat = if (channelId != null) {
                homeSpace.chats.firstOrNull { it.publicId == channelId }
            } else {
                // Without a public id the chat with the highest id is used.
                homeSpace.chats.maxByOrNull { it.id }
            }
            when {
                chat == null && channelId != null -> onFailure?.invoke(CloseChannelError.CHANNEL_ID_NOT_FOUND)
                chat == null -> onFailure?.invoke(CloseChannelError.NO_CHANNEL_AVAILABLE)
                else -> {
                    val show = homeSpace.shows.firstOrNull { it.id == chat.showId }
                    if (show != null) {
                        onFound(ChatInfoHolder(ChatInfo(chat), show))
                    } else {
                        onFailure?.invoke(CloseChannelError.INTERNAL_SDK_ERROR)
                    }
                }
            }
        }, { failure -> onFailure?.invoke(toChannelError(failure)) })
    }

    /** Sends the call; a failure becomes an ErrorResult (an unknown close code: NotFound). */
    internal fun <D : BaseApiResponseDto> enqueue(
        call: Call<BaseApiResponse<D>>,
        onSuccess: (D) -> Unit,
        onFailure: (ErrorResult) -> Unit
    ) {
        // Retrofit answers on the main thread only on a device; the callers touch views, so the
        // outcome is always handed to the main thread.
        call.enqueue(CloserApiCallback<BaseApiResponse<D>, D>({ data: D ->
            mainHandler.post { onSuccess(data) }
        }, { apiFailure: ApiFailure ->
            val result = toErrorResult(apiFailure)
            mainHandler.post { onFailure(result) }
        }))
    }

    private fun toErrorResult(apiFailure: ApiFailure): ErrorResult {
        val failure: Failure = FailureConverter.convertApiFailureToFailure(apiFailure)
        return if (failure.errorCode == ErrorCode.API_ERROR && apiFailure.code == CODE_SHOW_NOT_FOUND) {
            ErrorResult.NotFound(ErrorCode.GET_ACCESS_CODE_INFO_SHOW_NOT_FOUND)
        } else {
            ErrorResult.Failed(failure)
        }
    }

    companion object {
        /** The API's result code for an access code that opens no show. */
        const val CODE_SHOW_NOT_FOUND = 4004L

        const val KEY_PUSH_TOKEN = "com.garvizo.close.PUSH_TOKEN"
    }
}
