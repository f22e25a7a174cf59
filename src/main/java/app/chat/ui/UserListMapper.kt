/*
 * Takes a user list and pushes it into a PurchasesViewModel, with mode choosing the target. Mode 0
 * sets the list as ticketsLiveData's value. Other modes store the users on the view model and
 * publish one UserListItem per user to viewItemsLiveData.
 */
package app.chat.ui

import app.model.ChatUserType
import app.model.User2

class UserListMapper(
    private val mode: Int,
    private val viewModel: PurchasesViewModel,
) : (List<User2>) -> Unit {

    override fun invoke(users: List<User2>) {
        when (mode) {
            0 -> viewModel.ticketsLiveData.value = users
            else -> {
                viewModel.users = users

                val appUserId: Long? = viewModel.appUserService.appUser?.chatId
                val viewItems: MutableList<UserListItem> = ArrayList()
                for (user in viewModel.users) {
                    val chatUserId = user.id
                    var userType = ChatUserType.CHAT_USER
                    // A user is marked APP_USER when its id equals the app user's chatId. With no
                    // app user, every item stays CHAT_USER.
                    if (appUserId != null && appUserId == chatUserId) {
                        userType = ChatUserType.APP_USER
                    }
                    val item = UserListItem(user, userType)

                    val contacts = user.contacts
                    if (contacts != null) {
                        // Contacts are copied to the item whenever the user has contacts.
                        item.contacts = contacts
                    }
                    viewItems.add(item)
                }

                viewModel.viewItemsLiveData.setValue(viewItems)
            }
        }
    }
}
