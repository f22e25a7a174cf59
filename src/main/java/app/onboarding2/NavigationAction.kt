package app.onboarding2

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

/**
 * The role step's way on for a supporter or volunteer who is not signed in (RoleClickListener):
 * the anonymous name screen, shown as a screen of its own, not as an overlay.
 */
class NavigationAction : NavDirections {
    override val actionId: Int get() = R.id.action_onboardingRoleFragment_to_onboardingAnonymousNameFragment
    override val arguments: Bundle get() = bundleOf("isOverlay" to false)
}
