package content

import app.model.SurveyAnswer

/**
 * Orders survey answers like their question's options: [order] maps "questionId-value" to the
 * option's place; answers without an option go last ([kind] names the call site).
 */
class AnswerOrderComparator(private val kind: Int, private val order: Map<String, Int>) : Comparator<SurveyAnswer> {
    override fun compare(a: SurveyAnswer, b: SurveyAnswer): Int =
        compareValues(place(a), place(b))

    private fun place(answer: SurveyAnswer): Int = order["${answer.questionId}-${answer.value}"] ?: Int.MAX_VALUE
}
