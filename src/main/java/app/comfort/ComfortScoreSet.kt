package app.comfort

/**
 * The five 0..10 sub-scores a weather comfort score is averaged from.
 */
data class ComfortScoreSet(
    val temperature: Int,
    val humidity: Int,
    val precipChance: Int,
    val precipAmount: Int,
    val conditionSc: Int,
)
