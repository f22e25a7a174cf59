package converters

/** The date column converter (app.converter.DateConverter), under the name the event database names it. */
typealias DateConverter = app.converter.DateConverter
