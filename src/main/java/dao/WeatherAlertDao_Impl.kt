package dao

import androidx.room.RoomDatabase

/** Room's implementation of [WeatherAlertDao], written by hand (no processor runs in this build). */
class WeatherAlertDao_Impl(@Suppress("unused") private val __db: RoomDatabase) : WeatherAlertDao
