package content

/** The chat list entry under the name its users import: app.model.PhotoItem. */
typealias PhotoItem = app.model.PhotoItem
