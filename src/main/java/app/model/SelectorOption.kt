package app.model

/**
 * One answer option of a survey question (table survey_question_option). The companion names the
 * question types (SurveyQuestion.questionType) that pick among options or take a value.
 */
data class SelectorOption(
    val uuid: String?,
    val surveyQuestionId: Long,
    val value: String?,
    val name: String?,
    val sortOrder: Int,
) {
    companion object {
        const val BUTTONS = "BUTTONS"
        const val DETAIL_VIEW_SELECTOR = "DETAIL_VIEW_SELECTOR"
        const val SLIDER = "SLIDER"
        const val TEXT = "TEXT"
    }
}
