package Xc

/** A survey with its questions and answers under the chat screen's name: survey.ChatMessageWithAnswers. */
typealias SurveyFull = survey.ChatMessageWithAnswers
