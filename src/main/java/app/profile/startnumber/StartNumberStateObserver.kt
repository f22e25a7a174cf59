/*
 * Updates the profile setup start-number screen from values pushed to it through the Callback
 * interface, writing to the fragment's binding views and its view model. The kind given at
 * construction fixes how each incoming value is read: kinds 0 and 3 take a Boolean, kind 1 a
 * String, kind 2 ignores it, and every other kind a LinkState. Most branches end by setting the
 * view model's linked flag. StartNumberClickListener reads that flag to decide whether the next
 * button advances or validates the typed number.
 */
package app.profile.startnumber

import android.view.View
import android.widget.TextView
import androidx.core.view.isGone
import app.profile.startnumber2.Dismissed
import app.profile.startnumber2.LinkState
import app.profile.startnumber2.LinkedParticipant
import app.profile.startnumber2.NoParticipant
import app.profile.startnumber2.StartNumberError
import app.profile.startnumber2.StartNumberStateIdle
import callbacks.Callback
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import dates.DateFormatter
import java.time.format.FormatStyle
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupStartNumberFragment
import theme.ThemeColors

/** Groups several callbacks of the start number fragment; [kind] selects which one runs. */
class StartNumberStateObserver(
    val fragment: ProfileSetupStartNumberFragment,
    val kind: Int
) : Callback {

    /**
     * The value is cast without a check, so a value of the wrong type for this kind, or null where
     * a Boolean or String is expected, throws ClassCastException or NullPointerException.
     */
    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                val isConnected = value as Boolean
                fragment.binding.skipButton.visibility =
                    if (isConnected) View.GONE else View.VISIBLE
                // Label choice: connected on the last page gives finish, connected elsewhere gives
                // next, and not connected gives the connect label.
                fragment.binding.nextButton.setText(
                    if (isConnected) {
                        if (fragment.isLastPage) R.string.general_finish else R.string.general_next
                    } else {
                        R.string.profile_setup_start_number_connect
                    }
                )
            }
            1 -> {
                val startNumber = value as String
                // Copies the incoming text into the view model so that validateStartNumber works
                // on what was typed.
                fragment.viewModel.startNumber.value = startNumber
            }
            2 -> {
                // Hides the status icon and clears the link without taking any value, so a
                // previous link result no longer shows.
                fragment.binding.startNumberForm.statusIcon.visibility = View.GONE
                fragment.viewModel.setLinked(false)
            }
            3 -> {
                fragment.binding.nextButton.isEnabled = value as Boolean
            }
            else -> {
                // Each LinkState branch sets the title, the description and usually the status
                // icon, then the linked flag.
                when (val state = value as LinkState) {
                    is StartNumberStateIdle -> {
                        fragment.binding.titleTextView.text =
                            fragment.getString(R.string.profile_setup_start_number_title)
                        (fragment.binding.startNumberForm.descriptionText as TextView)
                            .setText(R.string.profile_setup_start_number_description)
                        fragment.binding.startNumberForm.statusIcon.visibility = View.GONE
                        fragment.viewModel.setLinked(false)
                    }
                    is LinkedParticipant -> {
                        fragment.binding.titleTextView.setText(R.string.profile_setup_start_number_connected_title)

                        // A missing race turns both name and date into empty strings, so the
                        // connected description is still formatted, with blanks in those places.
                        val race = state.participant.race
                        val name = race?.name ?: ""
                        val date = race?.let { DateFormatter.formatDate(it.start, FormatStyle.LONG) } ?: ""

                        (fragment.binding.startNumberForm.descriptionText as TextView)
                            .setText(
                                fragment.getString(
                                    R.string.profile_setup_start_number_connected_description,
                                    name,
                                    date
                                )
                            )

                        fragment.binding.startNumberForm.statusIcon.apply {
                            setImageResource(R.drawable.ic_check_circle)
                            imageTintList = ThemeColors.successTint()
                            visibility = View.VISIBLE
                        }

                        // Linked set to true makes the next button click in
                        // StartNumberClickListener call onNextClicked instead of validating again.
                        fragment.viewModel.setLinked(true)
                    }
                    is NoParticipant -> {
                        fragment.binding.titleTextView.setText(R.string.profile_setup_start_number_not_validated_title)

                        (fragment.binding.startNumberForm.descriptionText as TextView)
                            .setText(R.string.profile_setup_start_number_not_validated_description)

                        fragment.binding.startNumberForm.statusIcon.apply {
                            setImageResource(R.drawable.ic_question_circle)
                            imageTintList = ThemeColors.warningTint()
                            visibility = View.VISIBLE
                        }

                        // This branch also sets linked to true, so a number with no matching
                        // participant still lets the user move on.
                        fragment.viewModel.setLinked(true)
                    }
                    is StartNumberError -> {
                        // Only 409 and 422 change the texts and the icon; any other code leaves
                        // them as they were but still clears the link below.
                        when (state.code) {
                            409 -> {
                                fragment.binding.titleTextView.setText(R.string.profile_setup_start_number_already_claimed_title)

                                (fragment.binding.startNumberForm.descriptionText as TextView)
                                    .setText(R.string.profile_setup_start_number_already_claimed_description)

                                fragment.binding.startNumberForm.statusIcon.isGone = true

                                // Resets the start number, so the claimed number has to be entered
                                // again.
                                fragment.viewModel.resetStartNumber()
                            }
                            422 -> {
                                fragment.binding.titleTextView.setText(R.string.profile_setup_start_number_invalid_title)

                                (fragment.binding.startNumberForm.descriptionText as TextView)
                                    .setText(R.string.profile_start_number_description)

                                fragment.binding.startNumberForm.statusIcon.isGone = true

                                fragment.viewModel.resetStartNumber()
                            }
                        }
                        // Runs for every error code, including codes that have no case above.
                        fragment.viewModel.setLinked(false)
                    }
                    is Dismissed -> {
                        // Unlike the other states, Dismissed does not change the status icon's
                        // visibility.
                        fragment.binding.titleTextView.setText(R.string.profile_start_number_unlinked_title)

                        (fragment.binding.startNumberForm.descriptionText as TextView)
                            .setText(R.string.profile_start_number_description)

                        fragment.viewModel.setLinked(false)
                    }
                }
            }
        }
        // Callback requires a non-null Any result, and Unit meets that for every kind.
        return Unit
    }
}
