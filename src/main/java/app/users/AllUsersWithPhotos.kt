/*
 * Holds both user lists plus a map from image keys to values.
 */
package app.users

import app.image.ImageKey
import app.model.User2

data class AllUsersWithPhotos(val userList: List<User2>, val invitedUserList: List<User2>, val imageMap: LinkedHashMap<ImageKey, Any?>)
