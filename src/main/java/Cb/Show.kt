package Cb

/** The chat's stored row under the short name ChatFragment imports: app.model.Show. */
typealias Show = app.model.Show
