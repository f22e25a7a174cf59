/*
 * Draws the newsletter card as a plain function of a composer and a flags integer. invoke wraps
 * the private Content composable in a lambda and runs it with the given composer, so callers that
 * hold only a (Composer, Int) -> Unit can show the card. Content stacks the title, text and button
 * in a padded column on the packed background color.
 */
package app.compare

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import event.holder.NewsletterViewHolder

/**
 * The events overview's newsletter card (ScreenContentLambda2 kind 13, the overview's
 * NewsletterViewHolder): title, text and the activate button on [backgroundColor] (packed); the
 * button runs the holder's onActivateNewsletter.
 */
internal class OverviewNewsletterContent(
    private val backgroundColor: Long,
    private val holder: NewsletterViewHolder,
) : (Composer, Int) -> Unit {
    /**
     * The cast below is unchecked and relies on a composable lambda being callable with a composer
     * and a flags integer.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // The changed flags this call receives are not passed on; the lambda is always run with 0.
        val content: @Composable () -> Unit = { Content() }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    @Composable
    private fun Content() {
        // Color(ULong) takes its argument as Compose's packed color value, so backgroundColor must
        // already be in that form, not an ARGB int widened to Long.
        Column(
            Modifier.fillMaxWidth().background(Color(backgroundColor.toULong())).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(stringResource(R.string.newsletter_title), style = MaterialTheme.typography.h6)
            Text(stringResource(R.string.newsletter_description))
            // The holder's callback is the click handler itself, so each tap runs it directly.
            Button(onClick = holder.onActivateNewsletter) { Text(stringResource(R.string.newsletter_activate)) }
        }
    }
}
