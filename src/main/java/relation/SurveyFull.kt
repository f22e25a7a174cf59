package relation

/** A survey with its questions and answers under another name: survey.ChatMessageWithAnswers. */
typealias SurveyFull = survey.ChatMessageWithAnswers
