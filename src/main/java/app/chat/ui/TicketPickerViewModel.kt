package app.chat.ui

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.chat.sync.UserRepository
import app.dispatch.ChatDispatch
import app.viewmodel.BaseViewModel
import com.garvizo.close.channel.sdk.CloseChannelController

class TicketPickerViewModel(
    application: Application,
) : BaseViewModel(application) {

    val chatRepository: ChatDispatch
    val ticketRepository: DialogButtonHolder
    var loadingState: MutableLiveData<*>? = null

    init {
        val component = CloseChannelController.graph
        val chatRepository = ChatDispatch(4, component.chatRepository)
        this.chatRepository = chatRepository
        // The holder is built from a fresh repository plus shared graph services, so each picker
        // view model has its own instance.
        this.ticketRepository = DialogButtonHolder(
                UserRepository(component.userDao, component.imageService, component.userApiFacade),
                component.appUserManager,
                component.chatDeepLinkService,
                component.contactsLoader,
                component.imageService,
            )
    }
}
