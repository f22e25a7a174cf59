package converter

/**
 * The event database's type converters (converters.AppConverters) under the name the settings,
 * POI and splits queries cast to: the one instance the database registers, so every name's cast holds.
 */
class AppConverters : app.converters.AppConverters()
