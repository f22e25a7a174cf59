package entities

/** The survey_question_option row under another name: app.model.SelectorOption. */
typealias SurveyQuestionOption = app.model.SelectorOption
