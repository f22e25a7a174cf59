/*
 * Handles a returned result for the profile fragment. When result.a is -1 and the result's Intent
 * carries an extra_email string, it navigates with EmailDirections for that email. Kind 0 does
 * nothing else, while other kinds refresh the profile when the email or Intent is missing.
 */
package app.profile2

import app.callbacks.FragmentCallback
import app.navigation.EmailDirections

import nu.veldezo.event_core.feature.profile.ProfileFragment

class ProfileEmailResultHandler(
  private val fragment: ProfileFragment,
  private val kind: Int,
) : l.b_2 {
  override fun b(o: Any?) {
    val result = o as l.a_2
    when(kind) {
    0 -> {
    val impl = fragment
    if (result.a == -1) {
      val data = result.b
      if (data != null) {
        val email = data.getStringExtra("extra_email")
        if (email != null) {
          com.bumptech.glide.c_2.w(impl.navController(), EmailDirections(email))
        }
      }
    }
    }
    else -> {
    val impl = fragment
    if (result.a == -1) {
      val email = result.b?.getStringExtra("extra_email")
      if (email != null) {
        com.bumptech.glide.c_2.w(impl.navController(), EmailDirections(email))
      } else {
        impl.viewModel.refreshProfile(true, FragmentCallback(18, impl))
      }
    }
    }
    }
  }
}
