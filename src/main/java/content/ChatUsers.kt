package content

/** A chat's users as its header lists them: the members and invited users, and the invited phone contacts by number. */
class ChatUsers(val users: List<ChatUserInfo>, val invitedContacts: Map<String, Any?>)
