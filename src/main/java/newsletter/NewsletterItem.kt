package newsletter

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

/** The newsletter sign-up item of the race journey tile; its button activates the newsletter. */
@Composable
fun NewsletterItem(modifier: Modifier = Modifier, onActivateNewsletter: () -> Unit) {
    NewsletterCard(
        modifier = modifier,
        title = stringResource(R.string.newsletter_title),
        description = stringResource(R.string.newsletter_description),
        onClick = onActivateNewsletter,
    )
}
