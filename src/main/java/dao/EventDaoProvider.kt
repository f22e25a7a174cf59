package dao

import androidx.room.Dao

/** The event database's second event DAO; no query of it is called. Room's implementation is written by hand: EventDaoProvider_Impl. */
@Dao
interface EventDaoProvider
