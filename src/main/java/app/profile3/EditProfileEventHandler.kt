/*
 * Handles the edit-profile screen's callbacks in one class, with kind choosing both the behaviour
 * and the type that p is cast to. Kind 0 reacts to a tapped settings row: the image and delete
 * rows build and show an EventAlertDialog, and the other listed rows navigate with an action id.
 * Kind 1 takes the view binding and drops the adapter references, and any other kind shows or
 * hides the loading overlay.
 */
package app.profile3

import androidx.core.view.isVisible
import app.event.ThemeColors
import app.eventalert.EventAlertDialog
import app.navigation.action
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import databinding.EventAlertDialogBinding
import nu.veldezo.event_core.data.model.SettingsButtonAction
import nu.veldezo.event_core.databinding.FragmentSettingsEditProfileBinding
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileFragment

class EditProfileEventHandler(
    val fragment: SettingsEditProfileFragment,
    val kind: Int,
) : (Any?) -> Any {
    override fun invoke(p: Any?): Any {
        when (kind) {
            0 -> {
                // A p of another type, or null, makes this cast throw, so kind 0 must only be
                // handed SettingsButtonAction values.
                val buttonAction = p as SettingsButtonAction
                when (buttonAction) {
                    SettingsButtonAction.IMAGE -> {
                        val context = fragment.requireContext()
                        val dialog = EventAlertDialog(context)
                        // The cast assumes the dialog inflates EventAlertDialogBinding, which lets
                        // the header, extra button and label be changed directly.
                        val dialogBinding = dialog.binding as EventAlertDialogBinding
                        dialogBinding.header.isVisible = false
                        dialogBinding.extraButton.isVisible = true
                        dialogBinding.label2.text = context.getString(R.string.take_photo)
                        // The buttons map to EditProfileClickListener kinds: the extra take-photo
                        // button gets kind 1, the gallery button kind 2, and cancel has no
                        // listener of its own.
                        dialog.extraListener = EditProfileClickListener(fragment, 1)
                        dialog.secondaryButton(R.string.choose_from_gallery, EditProfileClickListener(fragment, 2))
                        dialog.negativeButton(R.string.cancel)
                        dialog.show()
                    }

                    // Each of these rows only navigates: action receives the destination id for
                    // that edit screen and the fragment's lazyDependency.
                    SettingsButtonAction.NAME -> action(
                        R.id.action_settingsEditProfileFragment_to_settingsEditProfileNameFragment,
                        fragment.lazyDependency
                    )

                    SettingsButtonAction.DATE_OF_BIRTH -> action(
                        R.id.action_settingsEditProfileFragment_to_settingsEditProfileDateOfBirthFragment,
                        fragment.lazyDependency
                    )

                    SettingsButtonAction.GENDER -> action(
                        R.id.action_settingsEditProfileFragment_to_settingsEditProfileGenderFragment,
                        fragment.lazyDependency
                    )

                    SettingsButtonAction.EMAIL -> action(
                        R.id.action_settingsEditProfileFragment_to_settingsEditProfileEmailFragment,
                        fragment.lazyDependency
                    )

                    SettingsButtonAction.PASSWORD -> action(
                        R.id.action_settingsEditProfileFragment_to_settingsEditProfilePasswordFragment,
                        fragment.lazyDependency
                    )

                    SettingsButtonAction.NATIONALITY -> action(
                        R.id.action_settingsEditProfileFragment_to_settingsEditProfileCountryFragment,
                        fragment.lazyDependency
                    )

                    SettingsButtonAction.ROLE -> action(
                        R.id.action_settingsEditProfileFragment_to_settingsEditProfileRoleFragment,
                        fragment.lazyDependency
                    )

                    SettingsButtonAction.START_NUMBER -> action(
                        R.id.action_settingsEditProfileFragment_to_settingsEditProfileStartNumberFragment,
                        fragment.lazyDependency
                    )

                    SettingsButtonAction.DELETE_PROFILE -> {
                        val context = fragment.requireContext()
                        val dialog = EventAlertDialog(context)
                        dialog.icon(R.drawable.ic_trash, ThemeColors.primaryColor)
                        dialog.title(R.string.settings_remove_account_dialog_title)
                        dialog.message(R.string.settings_remove_account_dialog_message)
                        // The removal listener, kind 0, is attached only to the positive button;
                        // cancel gets no listener.
                        dialog.positiveButton(R.string.general_remove, EditProfileClickListener(fragment, 0))
                        dialog.negativeButton(R.string.general_cancel)
                        dialog.show()
                    }

                    else -> {}
                }
            }

            1 -> {
                val binding = p as FragmentSettingsEditProfileBinding
                // Both the recycler and the fragment lose their reference to the adapter, so after
                // this call neither holds the old adapter.
                binding.recycler.adapter = null
                fragment.profileAdapter = null
            }

            else -> {
                // The overlay follows the Boolean: true shows it, false hides it, and a null value
                // throws at the !! below.
                val state = p as Boolean?
                val loadingOverlay = fragment.binding.loadingOverlay
                loadingOverlay.isVisible = state!!
            }
        }
        // Unit is returned for every kind, since the function type must return Any.
        return Unit
    }
}
