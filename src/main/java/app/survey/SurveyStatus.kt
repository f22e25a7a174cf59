package app.survey

/** The state of a survey in a chat message (stored by name in survey.status). */
enum class SurveyStatus { NEW, CHANGED, CHANGED_NOT_FILLED, FILLED, SAVED, SEND }
