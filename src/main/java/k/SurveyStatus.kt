package k

/** One enum under several names: app.survey.SurveyStatus. */
typealias SurveyStatus = app.survey.SurveyStatus
