package dao

import androidx.room.RoomDatabase

/** Room's implementation of [EventDaoProvider], written by hand (no processor runs in this build). */
class EventDaoProvider_Impl(@Suppress("unused") private val __db: RoomDatabase) : EventDaoProvider
