package dao

import androidx.room.RoomDatabase

/** Room's implementation of [RacePassingDao], written by hand (no processor runs in this build). */
class RacePassingDao_Impl(@Suppress("unused") private val __db: RoomDatabase) : RacePassingDao
