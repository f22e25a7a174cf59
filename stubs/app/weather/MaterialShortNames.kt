/*
 * Stand-in names: Compose material's Colors and Typography members under the short
 * (minified) names app/weather/WeatherForecastContent2 reads, in the order the served classes
 * declare them: Colors.c() = secondary, Typography.b = h2, Typography.g = subtitle1.
 */
package app.weather

import androidx.compose.material.Colors
import androidx.compose.material.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

fun Colors.c(): Color = secondary

val Typography.b: TextStyle get() = h2

val Typography.g: TextStyle get() = subtitle1
