package dao

import androidx.room.Dao

/** The account rows of the event schema; no query of it is called. Room's implementation is written by hand: AccountDao_Impl. */
@Dao
interface AccountDao
