package app.model.relation

/** A survey message with its questions and answers under another name: survey.ChatMessageWithAnswers. */
typealias ChatMessageWithAnswers = survey.ChatMessageWithAnswers
