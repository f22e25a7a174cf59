/*
 * Holds the purchases viewer's live data and the services it needs, all taken from
 * CloseChannelController.graph when the view model is constructed. ticketsLiveData and
 * viewItemsLiveData start without values, and callers fill them. chatId and chatUuid are set from
 * outside and read back through uuid, which is another name for chatUuid. The purchased-item use
 * case is also built at construction, and userService returns the same repository as
 * messageService.
 */
package app.chat.ui

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.chat.sync.AppUserManager
import app.chat.sync.ChatServiceHolder
import app.chat.sync.ContactsLoader
import app.chat.sync.UserRepository
import app.dispatch.ChatDispatch
import app.model.User2
import app.viewmodel.BaseViewModel
import com.garvizo.close.channel.sdk.CloseChannelController

class PurchasesViewModel(
    application: Application,
) : BaseViewModel(application) {

    val ticketsLiveData: MediatorLiveData<List<PurchasedItemEntry>> = MediatorLiveData()
    val viewItemsLiveData: MediatorLiveData<List<UserListItem>> = MediatorLiveData()

    val chatRepository: ChatDispatch
    val messageService: UserRepository
    /**
     * Both stay null until a caller sets them.
     */
    var chatId: Long? = null
    var chatUuid: String? = null
    /**
     * Replaced as a whole on each user update; it starts empty.
     */
    var users: List<User2> = emptyList()
    val appUserService: AppUserManager
    val purchaseTracker: PurchaseTracker

    init {
        val component = CloseChannelController.graph
        val chatRepository = ChatDispatch(4, component.chatRepository)
        this.chatRepository = chatRepository

        val chatServiceHolder: ChatServiceHolder = component.chatServiceHolder
        messageService =
            UserRepository(component.userDao, component.imageService, component.userApiFacade)

        val appUserService: AppUserManager = component.appUserManager
        val contactsLoader: ContactsLoader = component.contactsLoader
        this.appUserService = appUserService
        this.purchaseTracker = component.purchaseTracker
    }

    // What the purchases viewer reads: the message's uuid (chatUuid), its purchased items'
    // source and the chat's users
    var uuid: String?
        get() = chatUuid
        set(value) { chatUuid = value }
    val getPurchasedItemUseCase: GetPurchasedItemUseCase =
        CloseChannelController.graph.let { GetPurchasedItemUseCase(it.purchasedItemCollectionService, it.imageService) }
    val userService: UserRepository get() = messageService
}
