package dao

import androidx.room.Dao

/** The weather alerts of the event schema (table `weather_alerts`); no query of it is called. Room's implementation is written by hand: WeatherAlertDao_Impl. */
@Dao
interface WeatherAlertDao
