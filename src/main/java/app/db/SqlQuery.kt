package app.db

/** A pooled Room query with its bound arguments (Room's RoomSQLiteQuery). */
typealias SqlQuery = androidx.room.RoomSQLiteQuery
