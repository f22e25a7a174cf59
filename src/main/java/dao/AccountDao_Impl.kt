package dao

import androidx.room.RoomDatabase

/** Room's implementation of [AccountDao], written by hand (no processor runs in this build). */
class AccountDao_Impl(@Suppress("unused") private val __db: RoomDatabase) : AccountDao
