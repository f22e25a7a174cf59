package query

/** A Room query with its bound arguments (X2.y_2, Room's RoomSQLiteQuery), under the name ParticipantQuery uses. */
typealias SqlQuery = X2.y_2
