package dao

import androidx.room.Dao

/** The race passings of the event schema; no query of it is called. Room's implementation is written by hand: RacePassingDao_Impl. */
@Dao
interface RacePassingDao
