/*
 * Handles clicks for several unrelated screens and dialogs with one listener type. The kind number
 * picks how target is cast and what is done with it. Most kinds navigate up or go back through a
 * navigation object held by the fragment. The other kinds cancel a dialog, run a view holder's
 * callback, start a profile coroutine, or post to a view model.
 */
package app.settings

import android.support.v4.media.session.b_2
import android.view.View
import androidx.lifecycle.s0_2
import app.coroutine.CoroutineLauncher
import app.home.EventButtonViewHolder
import app.onboarding.OnboardingProfileJob
import app.serial.EventHandler
import app.web.CancelableDialog
import com.facebook.login.DeviceAuthDialog
import com.google.android.gms.internal.measurement.U1_2
import nu.veldezo.event_core.feature.notifications.NotificationsFragment
import nu.veldezo.event_core.feature.onboarding.create_profile.OnboardingCreateProfileFragment
import nu.veldezo.event_core.feature.participant_detail.after.ParticipantDetailAfterFragment
import nu.veldezo.event_core.feature.settings.SettingsFragment
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileFragment
import nu.veldezo.event_core.feature.settings.feature.SettingsFeaturesFragment
import nu.veldezo.event_core.feature.settings.units.SettingsUnitsFragment
import nu.veldezo.event_core.feature.shortcut.ShortcutListFragment

/**
 * Whoever creates the listener must pass a target that matches kind, because each branch casts
 * target without a check and throws ClassCastException on a mismatch.
 */
class SettingsClickListener(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = target as SettingsFragment

                fragment.storage.goBack()
            }
            1 -> {
                val fragment = target as SettingsEditProfileFragment

                fragment.lazyDependency.navigateUp()
            }
            2 -> {
                val dialog = target as CancelableDialog

                dialog.cancel()
            }
            3 -> {
                val fragment = target as NotificationsFragment

                fragment.navController.navigateUp()
            }
            4 -> {
                val holder = target as EventButtonViewHolder
                // The holder's onButtonClick must be an EventHandler, or this cast throws.
                val callback = holder.onButtonClick as EventHandler

                callback.handle()
            }
            5 -> {
                val fragment = target as OnboardingCreateProfileFragment
                val viewModel = fragment.viewModel
                // The handler wraps the fragment and goes into the job together with the view
                // model.
                val handler = EventHandler(19, fragment)

                // onClick only starts OnboardingProfileJob and returns at once, so the profile
                // work runs later inside the coroutine.
                CoroutineLauncher.launch(s0_2.l(viewModel), null, null, OnboardingProfileJob(viewModel, handler, null), 3)
            }
            6 -> {
                val fragment = target as ParticipantDetailAfterFragment
                val viewModel = fragment.viewModel

                // When U1_2.f0() returns true, actionRequested receives true; otherwise
                // loginRequested is handed to b_2.f0.
                if (U1_2.f0()) {
                    viewModel.actionRequested.post(true)
                } else {
                    b_2.f0(viewModel.loginRequested)
                }
            }
            7 -> {
                val dialog = target as DeviceAuthDialog

                dialog.s()
            }
            8 -> {
                val fragment = target as SettingsFeaturesFragment

                fragment.scope.navigateUp()
            }
            9 -> {
                val fragment = target as SettingsUnitsFragment

                fragment.executor.navigateUp()
            }
            else -> {
                val fragment = target as ShortcutListFragment

                fragment.executor.navigateUp()
            }
        }
    }
}
