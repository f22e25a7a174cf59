/*
 * Sends values from the settings screen to a SettingsFragment, picking the action by kind. The
 * actions are showing or hiding the loading overlay, passing list items to the adapter, forwarding
 * the onboarding state, clearing adapters when the binding is torn down, and handling button
 * actions. Button actions navigate through fragment.storage, show alert dialogs, track an
 * analytics event and then open a URL, or start the login or registration activity with a result
 * launcher. Every call returns Unit.
 */
package app.settings

import android.content.Intent
import android.view.View
import androidx.camera.core.impl.utils.executor.g_2
import app.auth.IndexedIntArray
import app.auth.StringPair
import app.databinding.DialogAlertBinding
import app.databinding.FragmentSettingsBinding
import app.dialogs.DialogClickListener
import app.dialogs.FeedbackEmailClickListener
import app.eventalert.EventAlertDialog
import app.functions.Callback
import app.profile2.ActionClickListener
import navigation.NavigationHelper
import app.theme.ThemeColors
import analytics.EventProperties
import app.analytics.AnalyticsEvent
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.data.model.OnboardingPart
import nu.veldezo.event_core.data.model.SettingsButtonAction
import nu.veldezo.event_core.feature.settings.SettingsFragment
import nu.veldezo.sportid.login.LoginActivity
import nu.veldezo.sportid.register.RegisterActivity

/**
 * kind is fixed when the handler is built and decides which type value must have. A value of the
 * wrong type throws ClassCastException.
 */
class SettingsFragmentHandler(
    val fragment: SettingsFragment,
    val kind: Int,
) : Callback {
    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                val loading = value as Boolean

                // true shows the overlay. false sets it to GONE, so it no longer takes up any
                // layout space.
                fragment.binding.loadingOverlay.visibility = if (loading) View.VISIBLE else View.GONE
            }
            1 -> {
                // When adapter is null, for example after kind 3 cleared it, the list is dropped
                // without any error.
                fragment.adapter?.submitItems(value as List<*>)
            }
            2 -> {
                val state = value as OnboardingPart

                // The onboarding part goes to the participantState of the shared event view model,
                // not to the fragment itself.
                fragment.eventViewModel.value.participantState.post(
                    state
                )
            }
            3 -> {
                val binding = value as FragmentSettingsBinding

                // Clear adapters
                binding.recycler.adapter = null
                // The fragment's own reference is also cleared, so later kind 1 calls stop sending
                // items to an adapter that no longer exists.
                fragment.adapter = null
            }
            else -> {
                val action = value as SettingsButtonAction

                // Any SettingsButtonAction value not listed here falls to the else branch and does
                // nothing.
                when (action) {
                    SettingsButtonAction.UNITS -> {
                        NavigationHelper.navigate(R.id.action_settingsFragment_to_settingsUnitsFragment, fragment.storage)
                    }

                    SettingsButtonAction.FEATURES -> {
                        NavigationHelper.navigate(R.id.action_settingsFragment_to_settingsFeaturesFragment, fragment.storage)
                    }

                    SettingsButtonAction.APPEARANCE -> {
                        NavigationHelper.navigate(R.id.action_settingsFragment_to_settingsAppearanceFragment, fragment.storage)
                    }

                    SettingsButtonAction.FEEDBACK -> {
                        val helper = fragment.emailHelper
                        val context = fragment.requireContext()
                        // The profile is read once when the button is clicked, and the feedback
                        // listener keeps that value.
                        val profile = fragment.eventViewModel.value.profileLiveData.currentValue()

                        EventAlertDialog(context).apply {
                            val listener = FeedbackEmailClickListener(helper, context, profile)
                            val text = context.getString(R.string.feedback_report_bug)
                            // The dialog binding must be a DialogAlertBinding. Its default view is
                            // hidden and the extra button is shown in its place, labelled as a bug
                            // report.
                            val dialogBinding = binding as DialogAlertBinding
                            dialogBinding.defaultView.visibility = View.GONE
                            dialogBinding.extraButton.visibility = View.VISIBLE
                            dialogBinding.extraButtonText.text = text
                            // The extra button sends a bug report through
                            // FeedbackEmailClickListener. The neutral button sends a suggestion
                            // through DialogClickListener kind 0.
                            extraListener = listener
                            setNeutralButton(R.string.feedback_suggestion, DialogClickListener(0, helper, context))
                            setNegativeButton(R.string.general_cancel)
                        }.show()
                    }

                    SettingsButtonAction.TERMS_OF_USE -> {
                        // The click is tracked before the terms URL is opened. The privacy branch
                        // below follows the same order.
                        fragment.analytics.tracker.track(AnalyticsEvent("settings_click_terms_of_use", EventProperties(null, 3)))
                        g_2.N(fragment, ThemeColors.termsUrl())
                    }

                    SettingsButtonAction.PRIVACY_POLICY -> {
                        fragment.analytics.tracker.track(AnalyticsEvent("settings_click_privacy_policy", EventProperties(null, 3)))
                        g_2.N(fragment, ThemeColors.privacyUrl())
                    }

                    SettingsButtonAction.ABOUT -> {
                        NavigationHelper.navigate(R.id.action_settingsFragment_to_aboutBottomSheetFragment, fragment.storage)
                    }

                    SettingsButtonAction.LOG_OUT -> {
                        val context = fragment.requireContext()

                        EventAlertDialog(context).apply {
                            setTitle(R.string.profile_logout_dialog_title)
                            setMessage(R.string.profile_logout_dialog_message)
                            // Only the yes button has a listener, ActionClickListener kind 10 on
                            // the fragment. The no button is set with a label only.
                            setPositiveButton(R.string.general_yes, ActionClickListener(10, fragment))
                            setNegativeButton(R.string.general_no)
                        }.show()
                    }

                    SettingsButtonAction.EDIT_PROFILE -> {
                        NavigationHelper.navigate(R.id.action_settingsFragment_to_settingsEditProfileFragment, fragment.storage)
                    }

                    SettingsButtonAction.LOG_IN -> {
                        // Login uses secondResultLauncher and registration uses resultLauncher, so
                        // their results come back through different launchers.
                        val launcher = fragment.secondResultLauncher
                        val activity = fragment.requireActivity()
                        // The customization sent to the activity holds the theme color and the
                        // enter and exit animation pair.
                        val customization = IndexedIntArray(
                            ThemeColors.themeColor(),
                            intArrayOf(R.anim.activity_bounce_enter, R.anim.activity_bounce_exit),
                        )
                        val intent = Intent(activity, LoginActivity::class.java)
                        intent.putExtra("extra_customization", customization)
                        launcher.launch(intent)
                    }

                    SettingsButtonAction.REGISTER -> {
                        val launcher = fragment.resultLauncher
                        val activity = fragment.requireActivity()
                        val event = ThemeColors.eventLiveData.currentValue()
                        // If no event has been loaded yet, hideNationality defaults to false.
                        val hideNationality = event?.hideCountryOption ?: false
                        val customization = IndexedIntArray(
                            ThemeColors.themeColor(),
                            intArrayOf(R.anim.activity_bounce_enter, R.anim.activity_bounce_exit),
                        )
                        // The terms and privacy URLs shown in settings are passed on, so the
                        // registration screen uses the same links.
                        val urlOverrides = StringPair(ThemeColors.termsUrl(), ThemeColors.privacyUrl())
                        val intent = Intent(activity, RegisterActivity::class.java)
                        intent.putExtra("extra_uses_poe_editor", true)
                        intent.putExtra("extra_hide_nationality", hideNationality)
                        intent.putExtra("extra_customization", customization)
                        intent.putExtra("extra_url_overrides", urlOverrides)
                        launcher.launch(intent)
                    }

                    else -> Unit
                }
            }
        }

        return kotlin.Unit
    }
}
