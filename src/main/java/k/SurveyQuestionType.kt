package k

import app.model.SelectorOption

/** The kind of a survey question by its stored name (survey_question.questionType). */
enum class SurveyQuestionType(val value: String) {
    BUTTONS(SelectorOption.BUTTONS),
    DETAIL_VIEW_SELECTOR(SelectorOption.DETAIL_VIEW_SELECTOR),
    SLIDER(SelectorOption.SLIDER),
    TEXT(SelectorOption.TEXT),
    UNSUPPORTED(""),
    ;

    companion object {
        @JvmStatic
        fun from(value: String?): SurveyQuestionType = values().firstOrNull { it.value == value } ?: UNSUPPORTED
    }
}
