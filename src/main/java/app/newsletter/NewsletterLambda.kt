/*
 * One callback serves two roles chosen by kind. Kind 0 takes a Boolean loading flag and switches
 * the loader and buttons. Other kinds take a Profile, pick a description text from the fragment's
 * state, the theme and the user's role, and render it into the Compose description view with
 * segments wrapped in ** shown bold italic. Every path returns Unit.
 */
package app.newsletter

import android.view.View
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import app.functions.Callback
import app.theme.ThemeColors
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.ProfileRole
import nu.veldezo.event_core.feature.newsletter.NewsletterBottomSheetFragment

class NewsletterLambda(
    @JvmField val fragment: NewsletterBottomSheetFragment,
    @JvmField val kind: Int,
) : Callback {
    override fun invoke(input: Any?): Any {
        val fragment = this.fragment
        val kind = this.kind
        when (kind) {
            0 -> {
                val isLoading = input as Boolean
                // Buttons become INVISIBLE rather than GONE, so they keep their space while the
                // loader shows; true shows the loader and hides both buttons, false does the
                // reverse.
                fragment.binding.loader.visibility =
                    if (isLoading) View.VISIBLE else View.GONE
                fragment.binding.signUpButton.visibility =
                    if (isLoading) View.INVISIBLE else View.VISIBLE
                fragment.binding.skipButton.visibility =
                    if (isLoading) View.INVISIBLE else View.VISIBLE
            }

            else -> {
                val user = input as Profile?
                val role = user?.eventSettings?.role ?: return Unit
                // Each match is a ** pair that is not part of a longer run of asterisks, found
                // non-greedily, so "**a** and **b**" gives two matches instead of one spanning
                // both, and "***x***" gives none.
                val regex =
                    Regex("(?<!\\*)\\*\\*(?!\\*).*?(?<!\\*)\\*\\*(?!\\*)")
                // Cases are tried in order: fromProfile, then tracx, then light mode; only in dark
                // mode does the role choose between the athlete and supporter texts, both filled
                // with the event name.
                val description: String = when {
                    (fragment.profileViewModel.value as NewsletterState).fromProfile -> fragment.getString(
                        R.string.newsletter_description_from_profile
                    )

                    (fragment.profileViewModel.value as NewsletterState).tracx -> fragment.getString(
                        R.string.newsletter_description_tracx
                    )

                    !ThemeColors.isDarkMode() -> fragment.getString(R.string.newsletter_description_tracx)

                    else -> when (role) {
                        ProfileRole.PARTICIPANT -> fragment.getString(
                            R.string.newsletter_description_athletes,
                            ThemeColors.eventName()
                        )

                        else -> fragment.getString(
                            R.string.newsletter_description_supporters,
                            ThemeColors.eventName()
                        )
                    }
                }
                val matches = regex.findAll(description).map { it.value }.toList()
                // Styles every segment wrapped in ** and drops the markers.
                val annotatedString = buildAnnotatedString {
                    var lastIndex = 0
                    for (match in matches) {
                        // indexOf searches from lastIndex, so a repeated identical match
                        // resolves to its own position; e.g. "a **b** c **b**" yields start 2
                        // and then 10.
                        val start = description.indexOf(match, lastIndex)
                        append(description.substring(lastIndex, start))
                        // The index skips the whole match including its markers; the match "**b**"
                        // found at 2 in "a **b** c" sets lastIndex to 7.
                        lastIndex = match.length + start
                        val text = match.removeSurrounding("**")
                        withStyle(SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic)) {
                            append(text)
                        }
                    }
                    // The text after the last match is appended; with no matches this is the whole
                    // description, unstyled.
                    append(description.substring(lastIndex, description.length))
                }
                // setContent replaces whatever the ComposeView showed before with the newly built
                // text.
                fragment.binding.description.setContent {
                    DescriptionContent(annotatedString)
                }
            }
        }
        return Unit
    }
}
