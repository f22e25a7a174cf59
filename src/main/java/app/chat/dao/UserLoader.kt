package app.chat.dao

import androidx.room.RoomSQLiteQuery
import app.converter.DateConverter
import app.model.User
import java.util.concurrent.Callable

/**
 * Callable that maps the rows of [query] on the user table into Users, as the purchases viewer's
 * LiveData re-runs it; [kind] 0 and 1 return every row, any other value the first row or null.
 * Columns are read as UserDao.getUser reads them.
 */
class UserLoader(
    val dao: UserDao,
    val query: RoomSQLiteQuery,
    val kind: Int,
) : Callable<Any?> {

    override fun call(): Any? {
        val cursor = dao.database.query(query)
        try {
            val id = cursor.getColumnIndexOrThrow("id")
            val nickname = cursor.getColumnIndexOrThrow("nickname")
            val countryCode = cursor.getColumnIndexOrThrow("phoneNumberCountryCode")
            val phoneNumber = cursor.getColumnIndexOrThrow("phoneNumber")
            val imageUpdatedAt = cursor.getColumnIndexOrThrow("userProfileImageUpdatedAt")
            val users = ArrayList<User>(cursor.count)
            while (cursor.moveToNext()) {
                users.add(User(
                    cursor.getLong(id),
                    if (cursor.isNull(nickname)) null else cursor.getString(nickname),
                    if (cursor.isNull(countryCode)) null else cursor.getString(countryCode),
                    if (cursor.isNull(phoneNumber)) null else cursor.getString(phoneNumber),
                    DateConverter.toDate(if (cursor.isNull(imageUpdatedAt)) null else cursor.getLong(imageUpdatedAt)),
                ))
                if (kind != 0 && kind != 1) break
            }
            return if (kind == 0 || kind == 1) users else users.firstOrNull()
        } finally {
            cursor.close()
        }
    }
}
