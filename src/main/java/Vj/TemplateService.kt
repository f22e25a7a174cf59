package Vj

/** The chat's message template service. */
typealias TemplateService = app.chat.sync.TemplateService
