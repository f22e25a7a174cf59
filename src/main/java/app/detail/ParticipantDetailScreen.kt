/*
 * Draws a participant result card in layers: a cropped background photo, a blurred copy of it
 * shown only behind the splits table, and a gradient wash. Over these sits a centred column of
 * logo, race name, participant name, time, average pace, splits table and sponsor logos. The four
 * MutableFloatState parameters link two phases. After layout, the table's onGloballyPositioned
 * callback writes its root bounds into them. During drawing, the blurred image's draw lambda reads
 * them back as its clip rectangle. The caller owns these states and must keep passing the same
 * objects, because both lambdas are remembered without keys.
 */
package app.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.timings.TimingsTable
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Size
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.coil.CoilImage
import com.skydoves.landscapist.components.rememberImageComponent
import java.util.Locale

/**
 * ExperimentalLayoutApi is opted into for FlowRow. Apart from the four states, every parameter is
 * display data. The states hold the table's edges in root pixels: selectedActionState is left,
 * expandedState top, adsVisibilityState right and pressedState bottom.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ParticipantDetailScreen(
    imageUrl: String,
    selectedActionState: MutableFloatState,
    expandedState: MutableFloatState,
    adsVisibilityState: MutableFloatState,
    pressedState: MutableFloatState,
    isCompact: Boolean,
    logoUrl: String,
    backgroundColor: Color,
    raceName: String,
    participantName: String,
    timeText: String,
    unitLabel: String,
    distanceUnit: String,
    splitTimes: List<TimingsData>,
    sponsorLogos: List<String>
) {
    // In this outer Box, later children draw on top, so the content Column covers the whole
    // background stack.
    Box {
        Box(modifier = Modifier.fillMaxSize()) {
            // crossfade(100) fades the loaded photo in over 100 ms, replacing the placeholder
            // drawable shown until then.
            val backgroundRequest = ImageRequest.Builder(LocalContext.current)
                .data(imageUrl)
                .crossfade(100)
                .build()
            AsyncImage(
                model = backgroundRequest,
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                placeholder = painterResource(R.drawable.favorites_placeholder_1),
                contentScale = ContentScale.Crop
            )

            // The blurred copy of the background is only drawn inside the bounds of the splits table
            val drawTableArea = remember<ContentDrawScope.() -> Unit> {
                {
                    val content = this
                    // The arguments are left, top, right and bottom. The states are read here, in
                    // the draw phase, so a change to them redraws this layer without recomposing
                    // the screen. If splitTimes is empty, nothing writes the states, and the clip
                    // uses whatever values they last held.
                    clipRect(
                        selectedActionState.floatValue,
                        expandedState.floatValue,
                        adsVisibilityState.floatValue,
                        pressedState.floatValue
                    ) {
                        // Only the blurred pixels inside the rectangle are drawn; everywhere else
                        // this layer is transparent, so the sharp photo below shows through.
                        content.drawContent()
                    }
                }
            }
            // This is a second load of the same photo, blurred by BlurImageComponent. It uses the
            // same Crop scaling and parent size, so its pixels line up with the sharp copy.
            CoilImage(
                imageModel = { imageUrl },
                modifier = Modifier
                    .matchParentSize()
                    .drawWithContent(drawTableArea),
                component = rememberImageComponent(BlurImageComponent),
                imageOptions = ImageOptions(contentScale = ContentScale.Crop)
            )

            // The gradient covers both images, running from 40% black at the top to 40% white at
            // the bottom.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(
                        Brush.verticalGradient(
                            listOf(Color.Black.copy(alpha = 0.4f), Color.White.copy(alpha = 0.4f))
                        )
                    )
            )
        }

        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A Spacer with padding(4.dp) measures 8dp, since an empty node gets the padding on
            // every side; the other spacers follow the same rule.
            Spacer(modifier = Modifier.padding(4.dp))

            // Size.ORIGINAL loads the logo at its full pixel size, and Fit then scales it into a
            // box 40dp tall when compact or 60dp otherwise.
            val logoRequest = ImageRequest.Builder(LocalContext.current)
                .data(logoUrl)
                .size(Size.ORIGINAL)
                .build()
            AsyncImage(
                model = logoRequest,
                contentDescription = null,
                modifier = Modifier
                    .height(if (isCompact) 40.dp else 60.dp)
                    .clip(RoundedCornerShape(8.dp)),
                placeholder = painterResource(R.drawable.tracx_plus_logo),
                contentScale = ContentScale.Fit
            )

            Spacer(modifier = Modifier.padding(4.dp))

            // The race name sits on a rounded pill filled with backgroundColor and is cut to one
            // line.
            Text(
                text = raceName,
                modifier = Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .background(backgroundColor)
                    .padding(6.dp),
                color = Color.White,
                maxLines = 1,
                style = MaterialTheme.typography.caption.copy(fontWeight = FontWeight.Bold)
            )

            Spacer(modifier = Modifier.padding(2.dp))

            Text(
                text = participantName,
                modifier = Modifier.wrapContentSize(),
                color = Color.White,
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Bold)
            )

            Spacer(modifier = Modifier.padding(4.dp))

            Text(
                text = timeText,
                modifier = Modifier.fillMaxWidth(),
                color = Color.White,
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = MaterialTheme.typography.h1.copy(
                    fontSize = 36.sp,
                    fontWeight = FontWeight.Bold,
                    fontStyle = FontStyle.Italic
                )
            )

            Spacer(modifier = Modifier.padding(4.dp))

            // For example, with a resource string "pace", unitLabel "5:30" and distanceUnit "km",
            // this builds "Pace 5:30 min/km", and only "min/km" takes backgroundColor.
            val averagePace = buildAnnotatedString {
                // replaceFirstChar title-cases the first character under the default locale only
                // if it is lowercase; the rest of the string is kept as it is.
                append(
                    stringResource(id = R.string.participant_detail_statistics_average_pace)
                        .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() } +
                        " " + unitLabel + " "
                )
                withStyle(SpanStyle(color = backgroundColor)) {
                    append("min/$distanceUnit")
                }
            }
            Text(
                text = averagePace,
                modifier = Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .background(Color.White)
                    .padding(horizontal = 6.dp, vertical = 2.dp),
                color = Color.Black,
                maxLines = 1,
                style = MaterialTheme.typography.caption.copy(
                    fontSize = 8.sp,
                    fontWeight = FontWeight.Bold
                )
            )

            Spacer(modifier = Modifier.padding(8.dp))

            // weight(1f) gives this Box all the height the other children leave over, which keeps
            // the sponsor row at the bottom. With no splits, the Box stays empty but still takes
            // that space.
            Box(modifier = Modifier.weight(1f)) {
                if (splitTimes.isNotEmpty()) {
                    // Remembers where the table is, so the blurred background can be limited to it
                    val trackTableArea = remember<(LayoutCoordinates) -> Unit> {
                        { coordinates ->
                            val bounds = coordinates.boundsInRoot()
                            // boundsInRoot gives pixel edges relative to the root layout, and they
                            // are rewritten each time the callback fires.
                            expandedState.floatValue = bounds.top
                            pressedState.floatValue = bounds.bottom
                            selectedActionState.floatValue = bounds.left
                            adsVisibilityState.floatValue = bounds.right
                        }
                    }
                    // Modifier order matters here. padding comes first and insets the box by 16dp,
                    // so both the tint and the reported bounds cover only the inner area the table
                    // fills.
                    Box(
                        modifier = Modifier
                            .padding(16.dp)
                            .background(Color(0xFF091E42).copy(alpha = 0.24f))
                            .onGloballyPositioned(trackTableArea)
                    ) {
                        // The column titles come from string resources in the order split, time,
                        // pace, which matches the field order of TimingsData.
                        TimingsTable(
                            null,
                            listOf(
                                stringResource(id = R.string.participant_detail_statistics_split),
                                stringResource(id = R.string.participant_detail_statistics_time),
                                stringResource(id = R.string.participant_detail_statistics_pace)
                            ),
                            splitTimes,
                            backgroundColor
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.padding(2.dp))

            // Sponsor logos wrap onto extra rows when they don't fit, 8dp apart in both directions
            // and centred horizontally. An empty list leaves the row empty.
            FlowRow(
                modifier = Modifier.padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top)
            ) {
                // Each logo string goes straight to Coil as the model, with no placeholder and no
                // size set, so it shows at its natural size.
                sponsorLogos.forEach { logo ->
                    AsyncImage(
                        model = logo,
                        contentDescription = null
                    )
                }
            }

            Spacer(modifier = Modifier.padding(4.dp))
        }
    }
}
