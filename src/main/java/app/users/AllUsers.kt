/*
 * Holds two separate user lists: regular users and invited users.
 */
package app.users

import app.model.User2

data class AllUsers(val userList: List<User2>, val invitedUserList: List<User2>)
