/*
 * Draws the Race Journey tile in one of two layouts, chosen by which constructor built the object.
 * The object is itself a composable lambda, so callers invoke it directly, and `invoke` reads the
 * private `mode` to pick a layout. Mode 0 shows a chat prompt with a button wired to `onClick`.
 * Mode 1 shows a newsletter item driven by `state`. Each layout reads only the field its
 * constructor filled and asserts it with `!!`. The stored `color` Long is rebuilt into a `Color`
 * on every composition.
 */
package app.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import button.AppButton
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import event.holder.NewsletterViewHolder
import newsletter.NewsletterItem

/**
 * Content for the Race Journey tile.
 * Renders either the chat prompt card or the newsletter item, depending on which constructor
 * was used. [color] holds the packed value of a [Color].
 */
class RaceJourneyContent private constructor(
    private val mode: Int,
    private val color: Long,
    private val onClick: (() -> Unit)?,
    private val state: NewsletterViewHolder?,
) : @Composable () -> Unit {

    /**
     * Sets mode 0 with a non-null `onClick` and no holder, which is what `ContentWithClick` relies
     * on.
     */
    constructor(onClick: () -> Unit, color: Long) : this(0, color, onClick, null)

    /**
     * Sets mode 1 with no click handler, so only the newsletter layout can run for this instance.
     */
    internal constructor(color: Long, state: NewsletterViewHolder) : this(1, color, null, state)

    @Composable
    override operator fun invoke() {
        // Any mode other than 0 falls to the newsletter layout, though the constructors only ever
        // set 0 or 1.
        if (mode == 0) {
            ContentWithClick()
        } else {
            ContentWithNewsletter()
        }
    }

    /**
     * Places an icon badge beside a title and description, with a full-width button below; badge
     * and button share the tile colour.
     */
    @Composable
    private fun ContentWithClick() {
        Column(
            modifier = Modifier.padding(16.dp),
        ) {
            Row {
                // `toULong` keeps the Long's bit pattern, so a packed colour stored as a negative
                // Long rebuilds the same `Color`.
                Box(
                    modifier = Modifier
                        .background(Color(color.toULong()), RoundedCornerShape(8.dp))
                        .padding(16.dp),
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_chat),
                        contentDescription = null,
                        modifier = Modifier.size(28.dp),
                        tint = Color.White,
                    )
                }
                // Padding on an empty spacer counts on both sides, so 8.dp yields a 16.dp gap
                // between badge and text.
                Spacer(Modifier.padding(8.dp))
                Column {
                    Text(
                        text = stringResource(R.string.personalise_your_race_journey),
                        style = MaterialTheme.typography.h3.copy(fontWeight = FontWeight.Bold),
                    )
                    // 2.dp padding on each side gives a 4.dp vertical gap between title and
                    // description.
                    Spacer(Modifier.padding(2.dp))
                    Text(
                        text = stringResource(R.string.enter_your_preferences_and_start_a_chat_for_more_personalised_information),
                        style = MaterialTheme.typography.body2,
                    )
                }
            }
            Spacer(Modifier.padding(8.dp))
            // Succeeds only for objects built by the public constructor, the one that supplies
            // `onClick`.
            AppButton(
                onClick = onClick!!,
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(8.dp),
                color = Color(color.toULong()),
            ) {
                Text(text = stringResource(R.string.start_chat))
            }
        }
    }

    /**
     * Fills the tile colour behind a horizontally centred newsletter item.
     */
    @Composable
    private fun ContentWithNewsletter() {
        Box(
            modifier = Modifier
                .background(Color(color.toULong())),
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Only `onActivateNewsletter` is read from the holder, and `state` is non-null
                // only in mode 1.
                NewsletterItem(
                    modifier = Modifier.padding(16.dp),
                    onActivateNewsletter = state!!.onActivateNewsletter,
                )
            }
        }
    }
}
