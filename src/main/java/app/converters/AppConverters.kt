package app.converters

/** The event database's type converters (converters.AppConverters) under the name the weather DAO casts to. */
open class AppConverters : converters.AppConverters()
