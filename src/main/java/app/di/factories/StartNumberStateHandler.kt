/*
 * Reacts to values observed for the start-number screen, with kind choosing what p0 holds and how
 * it is cast: a loading flag, the start-number text, a connect-enabled flag, a StartNumberState,
 * the connected flag or an error message. Each branch updates the screen's binding. Several
 * branches also feed results back into the view model through setConnected or clearStartNumber, so
 * this handler both renders state and drives the connected flag. Passing the wrong value type for
 * a kind fails with ClassCastException.
 */
package app.di.factories

import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.event.tasks.StartupViewModel
import app.formatting.format
import app.profile.startnumber2.Dismissed
import app.profile.startnumber2.LinkedParticipant
import app.profile.startnumber2.NoParticipant
import app.profile.startnumber2.StartNumberError
import app.profile.startnumber2.StartNumberState
import app.profile.startnumber2.StartNumberStateIdle
import app.theme.ThemeColors
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import java.time.format.FormatStyle
import nu.veldezo.event_core.feature.settings.editprofile.startnumber.SettingsEditProfileStartNumberFragment

class StartNumberStateHandler (val fragment: SettingsEditProfileStartNumberFragment, val kind: Int): (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        when (kind) {
            0 -> {
                val it = p0 as Boolean
                // While loading is true, both buttons are hidden and only the loader shows. False
                // reverses all three.
                fragment.binding.connectButton.isVisible = !it
                fragment.binding.disconnectButton.isVisible = !it
                fragment.binding.loader.isVisible = it
            }
            1 -> {
                val startNumber = p0 as String
                fragment.binding.startNumberLayout.iconImage.isVisible = false

                // Connected means the shared profile's event settings hold a start number. A null
                // profile, null settings or null number all count as not connected.
                val connected = (fragment.sharedViewModel.value as StartupViewModel).profileLiveData.value?.eventSettings?.startNumber != null
                // isInvisible keeps the disconnect button's space in the layout when it is hidden,
                // so the other views do not shift.
                fragment.binding.disconnectButton.isInvisible = !connected
                fragment.viewModel.setConnected(connected)
            }
            2 -> {
                val enabled = p0 as Boolean
                fragment.binding.connectButton.isEnabled = enabled
            }
            3 -> {
                when (val state = p0 as StartNumberState) {
                    is StartNumberStateIdle -> {
                        // Idle clears the title, restores the default description and hides the
                        // icon.
                        fragment.binding.title.text = ""
                        (fragment.binding.startNumberLayout.secondaryView as TextView).setText(R.string.profile_start_number_description)
                        fragment.binding.startNumberLayout.iconImage.isVisible = false
                    }
                    is LinkedParticipant -> {
                        fragment.binding.title.setText(R.string.profile_setup_start_number_connected_title)
                        // race may be null. In that case both format arguments, the name and the
                        // start time, become empty strings. Otherwise the start time is formatted
                        // with FormatStyle.LONG.
                        val race = state.participant.race
                        (fragment.binding.startNumberLayout.secondaryView as TextView).text = fragment.getString(
                           R.string.profile_setup_start_number_connected_description,
                            race?.name ?: "",
                            if (race != null) race.start.format(FormatStyle.LONG) else "",
                        )
                        fragment.binding.startNumberLayout.iconImage.apply {
                            setImageResource(R.drawable.ic_check_circle)
                            imageTintList = ThemeColors.success()
                            isVisible = true
                        }
                        // A linked participant also becomes the shared view model's favouriteState
                        // value.
                        fragment.viewModel.setConnected(true)
                        (fragment.sharedViewModel.value as StartupViewModel).favouriteState.setValue(state.participant)
                    }
                    is NoParticipant -> {
                        fragment.binding.title.setText(R.string.profile_setup_start_number_not_validated_title)
                        (fragment.binding.startNumberLayout.secondaryView as TextView).setText(R.string.profile_setup_start_number_not_validated_description)
                        fragment.binding.startNumberLayout.iconImage.apply {
                            setImageResource(R.drawable.ic_question_circle)
                            imageTintList = ThemeColors.warning()
                            isVisible = true
                        }
                        // An unvalidated number still counts as connected, shown with a warning
                        // icon instead of the success icon.
                        fragment.viewModel.setConnected(true)
                    }
                    is Dismissed -> {
                        fragment.binding.title.setText(R.string.profile_start_number_unlinked_title)
                        (fragment.binding.startNumberLayout.secondaryView as TextView).setText(R.string.profile_start_number_description)
                        // Dismissed keeps connected true and leaves the icon as the previous state
                        // set it.
                        fragment.viewModel.setConnected(true)
                    }
                    is StartNumberError -> {
                        // 409 shows the already-claimed text and 422 the invalid text, and both
                        // clear the entered number. Any other code leaves the title, description
                        // and icon unchanged.
                        when(state.code) {
                            409 -> {
                                fragment.binding.title.setText(R.string.profile_setup_start_number_already_claimed_title)
                                (fragment.binding.startNumberLayout.secondaryView as TextView).setText(R.string.profile_setup_start_number_already_claimed_description)
                                fragment.binding.startNumberLayout.iconImage.isVisible = false
                                fragment.viewModel.clearStartNumber()
                            }
                            422 -> {
                                fragment.binding.title.setText(R.string.profile_setup_start_number_invalid_title)
                                (fragment.binding.startNumberLayout.secondaryView as TextView).setText(R.string.profile_start_number_description)
                                fragment.binding.startNumberLayout.iconImage.isVisible = false
                                fragment.viewModel.clearStartNumber()
                            }
                        }
                        // Every error ends as not connected, whatever its code.
                        fragment.viewModel.setConnected(false)
                    }
                }
            }
            4 -> {
                val connected = p0 as Boolean
                // This sets the label only. The click itself is decided by hasStartNumber in
                // StartNumberClickHandler.
                fragment.binding.connectButton.setText(if (connected) R.string.general_finish else R.string.profile_setup_start_number_connect)
            }
            else -> {
                val error = p0 as String
                // Setting errorMessage passes the text on to whatever observes that value.
                fragment.viewModel.errorMessage.setValue(error)
            }
        }
    }
}
