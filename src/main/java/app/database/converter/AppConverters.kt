package app.database.converter

/** The event database's type converters under the name the Room update adapters use: converters.AppConverters. */
typealias AppConverters = converters.AppConverters
