/*
 * Reacts to a signal from the profile screen by running one fixed action chosen by kind. Kinds 0
 * and 1 start the register and login activities through the fragment's launchers, and 2 asks for
 * logout confirmation. Kinds 3, 4, 7 and any unlisted kind navigate to a fixed destination. Kinds
 * 5 and 6 navigate only when the loaded profile has a positive count.
 */
package app.profile2

import android.content.Intent
import androidx.lifecycle.Observer

import app.accessibility.NavigationUtils
import app.dialog.EventDialogBuilder
import app.eventconfig.EventSettings
import app.sportid.SportIdCustomization
import app.sportid.UrlOverrides
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.feature.profile.ProfileFragment
import nu.veldezo.sportid.login.LoginActivity
import nu.veldezo.sportid.register.RegisterActivity

class ProfileActionObserver(
  private val fragment: ProfileFragment,
  private val kind: Int,
) : Observer<Any?> {
  override fun onChanged(value: Any?) {
    // The cast only checks the type: a null or non-Boolean value throws, and false still runs the
    // action.
    value as Boolean
    when(kind) {
    0 -> {
    val impl = fragment
    val launcher = impl.registerLauncher
    val activity = impl.requireActivity()
    val event = EventSettings.currentEvent.value
    // With no current event, nationality stays shown because the flag falls back to false.
    val hideNationality = event?.hideNationality ?: false
    // Register and login use the same customization: the event's primary colour plus an enter and
    // exit animation pair.
    val customization = SportIdCustomization(
      EventSettings.primaryColor(),
      intArrayOf(R.anim.activity_bounce_enter, R.anim.activity_bounce_exit),
    )
    val urlOverrides = UrlOverrides(EventSettings.apiUrl(), EventSettings.webUrl())
    val intent = Intent(activity, RegisterActivity::class.java)
    intent.putExtra("extra_uses_poe_editor", true)
    intent.putExtra("extra_hide_nationality", hideNationality)
    intent.putExtra("extra_customization", customization)
    intent.putExtra("extra_url_overrides", urlOverrides)
    launcher.launch(intent)
    }
    1 -> {
    val impl = fragment
    val launcher = impl.loginLauncher
    val activity = impl.requireActivity()
    val customization = SportIdCustomization(
      EventSettings.primaryColor(),
      intArrayOf(R.anim.activity_bounce_enter, R.anim.activity_bounce_exit),
    )
    val intent = Intent(activity, LoginActivity::class.java)
    intent.putExtra("extra_customization", customization)
    launcher.launch(intent)
    }
    2 -> {
    val impl = fragment
    val context = impl.requireContext()
    val builder = EventDialogBuilder(context)
    builder.setIcon(R.drawable.ic_logout, EventSettings.primaryColor())
    builder.setTitle(R.string.profile_logout_dialog_title)
    builder.setMessage(R.string.profile_logout_dialog_message)
    // Only the yes button gets a listener, which receives the fragment with kind 0.
    builder.setPositiveButton(R.string.general_yes, ProfileDialogClickListener(0, impl))
    builder.setNegativeButton(R.string.general_no)
    builder.show()
    }
    3 -> {
    val impl = fragment
    NavigationUtils.navigate(R.id.action_profile_to_profileQrBottomSheetFragment, impl.navController())
    }
    4 -> {
    val impl = fragment
    NavigationUtils.navigate(R.id.action_profile_to_editProfile, impl.navController())
    }
    5 -> {
    val impl = fragment
    val profile = impl.viewModel.profile.value
    // An unloaded profile counts as 0, so a count of 3 navigates while 0 or a null profile does
    // nothing.
    if ((profile?.favoritesCount ?: 0) > 0) {
      NavigationUtils.navigate(R.id.action_profile_to_favoritesFragment, impl.navController())
    }
    }
    6 -> {
    val impl = fragment
    val profile = impl.viewModel.profile.value
    if ((profile?.followersCount ?: 0) > 0) {
      NavigationUtils.navigate(R.id.action_profile_to_followersFragment, impl.navController())
    }
    }
    7 -> {
    val impl = fragment
    NavigationUtils.navigate(R.id.action_profile_to_findParticipantsFragment, impl.navController())
    }
    8 -> {
    val impl = fragment
    // This branch passes a ProfileNavDirections object instead of an action ID.
    com.bumptech.glide.c_2.w(impl.navController(), ProfileNavDirections())
    }
    else -> {
    val impl = fragment
    NavigationUtils.navigate(R.id.action_profile_to_settingsFragment, impl.navController())
    }
    }
  }
}
