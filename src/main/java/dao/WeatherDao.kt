package dao

import androidx.room.Dao

/** The weather tables of the event schema; no query of it is called (the weather repository's reads are WeatherForecastDao's). Room's implementation is written by hand: WeatherDao_Impl. */
@Dao
interface WeatherDao
