package service

/** The chat's show service under another name: app.chat.sync.ShowService. */
typealias ShowService = app.chat.sync.ShowService
