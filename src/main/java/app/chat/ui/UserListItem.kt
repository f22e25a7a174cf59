package app.chat.ui

/** The user-list row as the purchases view model lists it. */
typealias UserListItem = app.users.UserListItem
