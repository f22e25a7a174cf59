package app.sql

/** A Room query with its bound arguments (X2.y_2, Room's RoomSQLiteQuery), under the name the DAO callables use. */
typealias SqlQuery = X2.y_2
