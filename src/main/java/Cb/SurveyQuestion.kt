package Cb

/** The chat's stored row under the short name ChatFragment imports: app.model.SurveyQuestion. */
typealias SurveyQuestion = app.model.SurveyQuestion
