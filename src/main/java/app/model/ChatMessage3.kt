package app.model

/** The survey row under another name: entities.Survey. */
typealias ChatMessage3 = entities.Survey
