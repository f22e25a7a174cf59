package app.users

/** The chat's users and invited users as one pair, under another name: AllUsers. */
typealias UserLists = AllUsers
