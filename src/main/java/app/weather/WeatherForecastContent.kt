/*
 * Compose content for the weather forecast sheet, built through one of two public constructors
 * that pack their arguments into the same six untyped fields and set kind. invoke() casts those
 * fields back according to kind. Kind 0 draws a score row with a sport dropdown, a read-only
 * gradient slider and a three-label legend. Kind 1 draws a coloured title bar from a string
 * resource id, followed by three text blocks. The companion invoke builds the kind 1 form from a
 * Compose Color and draws it in one call.
 */
package app.weather

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import border.GradientBorder
import brushes.scoreGradientBrush
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import dropdown.Dropdown
import items.DropdownItems
import app.display.DropdownItemWithIcon
import nu.veldezo.event_core.feature.weather.WeatherForecastSport
import slider.GradientSlider
import slidercolors.BrushColor
import slidercolors.BrushSliderDefaults
import androidx.compose.material3.Text as Material3Text

/**
 * Holds the data for both layouts. For kind 0 the fields hold what their names say. For kind 1,
 * score holds the title's string resource id, and sports, selected and onSportSelected hold the
 * value, subtitle and description strings in that order. color is a packed Compose Color value,
 * since invoke rebuilds it with Color(ULong) and does not read it as ARGB.
 */
class WeatherForecastContent private constructor(
    val kind: Int,
    private val score: Int,
    private val sports: Any,
    private val selected: Any,
    private val onSportSelected: Any,
    private val color: Long
) {

    // Path 1: The Content with Dropdown and Legend
    constructor(
        score: Int,
        sports: List<WeatherForecastSport?>,
        selected: WeatherForecastSport,
        onSportSelected: (WeatherForecastSport) -> Unit,
        color: Long
    ) : this(
        kind = 0,
        score = score,
        sports = sports,
        selected = selected,
        onSportSelected = onSportSelected,
        color = color
    )

    // Path 2: A title bar on a colored background followed by three lines of text
    constructor(
        notAvailable: String,
        color: Long,
        moderate: String,
        optimal: String,
        suboptimal: Int
    ) : this(
        kind = 1,
        score = suboptimal,
        sports = notAvailable,
        selected = moderate,
        onSportSelected = optimal,
        color = color
    )

    @Composable
    operator fun invoke() {
        // Only the first constructor sets kind to 0; every other value, including the 1 set by the
        // second constructor, takes the text layout.
        when (kind) {
            0 -> {
                val sportsList = sports as List<WeatherForecastSport>
                val currentSport = selected as WeatherForecastSport
                @Suppress("UNCHECKED_CAST")
                val onSelect = onSportSelected as (WeatherForecastSport) -> Unit

                Column(Modifier.padding(16.dp)) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // weight(1f) lets the label take whatever width the dropdown leaves free.
                        Text(
                            text = "${stringResource(R.string.running_score)}: $score",
                            modifier = Modifier.weight(1f),
                            style = MaterialTheme.typography.body1
                        )

                        // selectedIndex is -1 when the current sport is not in the list, while the
                        // placeholder is built from currentSport itself rather than from the
                        // index.
                        Dropdown(
                            items = DropdownItems(sportsList.map {
                                DropdownItemWithIcon(stringResource(it.stringRes), it.resId)
                            }),
                            selectedIndex = sportsList.indexOf(currentSport),
                            onItemSelected = remember(onSelect, sportsList) {
                                // Remembered with onSelect and sportsList as keys, so a new
                                // handler is built only when the callback or the list changes, not
                                // on every recomposition.
                                ChatMessageTimetableStore(onSelect, sportsList)
                            },
                            placeholder = {
                                DropdownItemWithIcon(
                                    stringResource(currentSport.stringRes),
                                    currentSport.resId
                                )
                            }
                        )
                    }

                    // Both tracks use the same gradient, so the track shows no split between
                    // active and inactive parts.
                    val sliderColors = BrushSliderDefaults.colors(
                        inactiveTrackColor = BrushColor(brush = scoreGradientBrush()),
                        activeTrackColor = BrushColor(brush = scoreGradientBrush())
                    )
                    val sliderBorder = GradientBorder(2.dp, scoreGradientBrush())
                    // Disabled slider that only displays the score on a 0..10 scale
                    GradientSlider(
                        null,
                        score.toFloat(),
                        remember { { _, _ -> } },
                        false,
                        0f..10f,
                        10.dp,
                        sliderColors,
                        sliderBorder,
                        false
                    ) {
                        // The thumb content is a 20 dp circle filled with the caller's color.
                        Box(
                            Modifier
                                .size(20.dp)
                                .background(Color(color.toULong()), CircleShape)
                        )
                    }

                    // Legend under the slider: SpaceBetween puts the first label at the left edge
                    // and the last at the right edge, with equal gaps around the middle one.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        Text(
                            text = stringResource(R.string.suboptimal),
                            style = MaterialTheme.typography.subtitle2
                        )
                        Text(
                            text = stringResource(R.string.moderate),
                            style = MaterialTheme.typography.subtitle2
                        )
                        Text(
                            text = stringResource(R.string.optimal),
                            style = MaterialTheme.typography.subtitle2
                        )
                    }
                }
            }

            else -> {
                val value = sports as String
                val subtitle = selected as String
                val description = onSportSelected as String
                Column {
                    // Here score is a string resource id, taken from the second constructor's
                    // suboptimal, so a value that is not a valid id makes stringResource throw
                    // Resources.NotFoundException.
                    val title = stringResource(score)
                    Material3Text(
                        text = title,
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color(color.toULong()))
                            .padding(4.dp),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.h4
                    )
                    // An empty Spacer gets its size only from its padding, which is added on both
                    // sides. So padding of 16, 8, 4 and 16 dp gives gaps of 32, 16, 8 and 32 dp
                    // after the title, value, subtitle and description.
                    Spacer(Modifier.padding(16.dp))
                    // The fontSize and fontWeight passed here take precedence over the values in
                    // the h1 style.
                    Material3Text(
                        text = value,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        fontSize = 36.sp,
                        fontWeight = FontWeight.ExtraBold,
                        style = MaterialTheme.typography.h1
                    )
                    Spacer(Modifier.padding(8.dp))
                    Material3Text(
                        text = subtitle,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        fontWeight = FontWeight.ExtraBold,
                        style = MaterialTheme.typography.h2
                    )
                    Spacer(Modifier.padding(4.dp))
                    Material3Text(
                        text = description,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        style = MaterialTheme.typography.body2
                    )
                    Spacer(Modifier.padding(16.dp))
                }
            }
        }
    }

    companion object {
        /**
         * The purchase sheet's option card content (app/billing/ui/PurchaseScreenKt): the text layout
         * (the second constructor) in the card's border colour, drawn at once.
         */
        @Composable
        operator fun invoke(kind: String, color: Color, score: String, sports: String, selected: Int) {
            // The arguments map onto the second constructor by position. kind becomes the large
            // value, score the subtitle, sports the description and selected the title resource
            // id. color.value.toLong() keeps the packed colour bits, so Color(color.toULong()) in
            // invoke restores the same Color.
            WeatherForecastContent(kind, color.value.toLong(), score, sports, selected)()
        }
    }
}
