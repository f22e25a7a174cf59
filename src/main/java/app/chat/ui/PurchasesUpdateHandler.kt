package app.chat.ui

import app.model.User
import app.model.ChatUserType
import app.users.UserListItem

/**
 * Posts the purchases viewer's data on its view model: [kind] 0 the pages (PurchasedItemEntry
 * list) to ticketsLiveData, any other kind the chat's users, as list items, to viewItemsLiveData.
 */
class PurchasesUpdateHandler(private val viewModel: PurchasesViewModel, private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> viewModel.ticketsLiveData.value = (value as List<PurchasedItemEntry>?) ?: emptyList()
            else -> viewModel.viewItemsLiveData.value =
                ((value as List<User>?) ?: emptyList()).map { UserListItem(it, ChatUserType.CHAT_USER) }
        }
    }
}
