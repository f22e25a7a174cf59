/*
 * Supplies the ticket viewer with LiveData built from CloseChannelController.graph. The init block
 * creates a ChatDispatch and a DialogButtonHolder that bundles a user repository with the app user
 * manager, deep link service, contacts loader and image service. getPurchasedItemsUseCase chains a
 * message's stored items through a mapper into a typed MediatorLiveData. getUsersInChatUseCase
 * reads the chat on the IO dispatcher and then observes its members on the main thread.
 */
package app.chat.ui

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.model.ImageType
import app.model.User
import app.purchase.PurchaseObserverAdapter
import app.purchase.PurchasedItemsMapper
import app.viewer.TicketImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.chat.sync.UserRepository
import app.dispatch.ChatDispatch
import app.viewmodel.BaseViewModel
import com.garvizo.close.channel.sdk.CloseChannelController

class TicketPickerViewModel(
    application: Application,
) : BaseViewModel(application) {

    val chatRepository: ChatDispatch
    val ticketRepository: DialogButtonHolder
    /**
     * It is not assigned in this class and stays null unless a caller sets it.
     */
    var loadingState: LiveData<List<TicketImage>>? = null

    init {
        val component = CloseChannelController.graph
        val chatRepository = ChatDispatch(4, component.chatRepository)
        this.chatRepository = chatRepository
        this.ticketRepository = DialogButtonHolder(
                UserRepository(component.userDao, component.imageService, component.userApiFacade),
                component.appUserManager,
                component.chatDeepLinkService,
                component.contactsLoader,
                component.imageService,
            )
    }

    // The ticket viewer's sources: a message's purchased items with their stored images of
    // the given types (as the purchases viewer maps them), and the chat's users other than the app
    // user
    fun getPurchasedItemsUseCase(chatMessageUuid: String, types: List<ImageType>): LiveData<List<PurchasedItemEntry>> {
        val graph = CloseChannelController.graph
        // Each call creates a new use case and two mediators, so every call observes the database
        // source on its own.
        val useCase = GetPurchasedItemUseCase(graph.purchasedItemCollectionService, graph.imageService)
        val entries = MediatorLiveData<Any>()
        val source = useCase.purchasedItemService
            .purchasedItemDao.findByMessageUuid(chatMessageUuid)
        entries.addSource(source, PurchaseObserverAdapter(PurchasedItemsMapper(useCase, types, entries, 0), 0))
        val result = MediatorLiveData<List<PurchasedItemEntry>>()
        @Suppress("UNCHECKED_CAST")
        result.addSource(entries) { result.value = it as List<PurchasedItemEntry> }
        return result
    }

    fun getUsersInChatUseCase(chatId: Long): LiveData<List<User>> {
        val result = MediatorLiveData<List<User>>()
        val repository = ticketRepository
        GlobalScope.launch(Dispatchers.IO) {
            val chat = repository.chatDeepLinkService.chatDao.getChat(chatId)
            val appUserId = repository.appUserManager.appUser?.userId
            // Members whose id equals the app user's id are dropped. A missing chat gives an empty
            // id list, and a null app user id keeps every member.
            val ids = chat?.memberIds?.filter { it != appUserId } ?: emptyList()
            // addSource must be called on the main thread, hence the switch. Until then, result
            // has no value.
            withContext(Dispatchers.Main) {
                @Suppress("UNCHECKED_CAST")
                result.addSource(repository.userRepository.userDao.observeUsersByIds(ids) as LiveData<Any?>) {
                    // A null list from the DAO is published as an empty list.
                    result.value = (it as List<User>?) ?: emptyList()
                }
            }
        }
        return result
    }
}
