package app.users

import app.model.ChatUserType
import app.model.ImageMeta
import app.model.User
import com.garnoro.close.model.transfer.PhoneContact

/**
 * One row of a chat's user list: the user, how it stands in the chat, and what the list shows
 * beside it (the profile image and the matching device contact, when there are any).
 */
class UserListItem(val user: User, val type: ChatUserType) {
    var image: ImageMeta? = null
    var phoneContact: PhoneContact? = null
    var contacts: List<PhoneContact>? = null
}

/** The chat's user rows (members, then invitations) and each of its phone numbers' contact. */
class UserListsWithPhotos(val items: List<UserListItem>, val phoneContacts: Map<String, PhoneContact?>)
