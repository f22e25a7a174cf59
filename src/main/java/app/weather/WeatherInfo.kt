package app.weather

/**
 * Holds a resource ID, an integer title and a plain-text subtitle.
 */
data class WeatherInfo(
    val resId: Int,
    val title: Int,
    val subtitle: String,
)
