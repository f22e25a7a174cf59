package entries

/** A row of the settings list, under the name the shared diff callback (kind 27) compares. */
typealias ContentItem = app.display.ListItem
