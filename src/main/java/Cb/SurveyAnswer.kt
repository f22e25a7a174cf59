package Cb

/** The chat's stored row under the short name ChatFragment imports: app.model.SurveyAnswer. */
typealias SurveyAnswer = app.model.SurveyAnswer
