package app.content

/** The kinds of a purchased item's images under the name the purchases viewer selects them by: app.model.ImageType. */
typealias ContentType = app.model.ImageType
