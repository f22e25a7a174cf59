package dao

import androidx.room.RoomDatabase

/** Room's implementation of [WeatherDao], written by hand (no processor runs in this build). */
class WeatherDao_Impl(@Suppress("unused") private val __db: RoomDatabase) : WeatherDao
