package model

/** The survey_answer row under another name: app.model.SurveyAnswer. */
typealias SurveyAnswer = app.model.SurveyAnswer
