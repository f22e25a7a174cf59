package views

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.feature.profile.qr.ProfileQrBottomSheetFragment

/**
 * Observers of the signed-in profile by [kind]; 9: the profile QR sheet shows the profile's name
 * and initials, and its private-state row only for a private profile.
 */
class TimelineObserver(val kind: Int, val target: Any) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            else -> {
                val binding = (target as ProfileQrBottomSheetFragment).binding
                val profile = value as Profile? ?: return
                binding.name.text = profile.fullName
                binding.initials.text = profile.initials
                binding.privateStateIcon.isVisible = profile.isPrivate
                binding.privateStateText.isVisible = profile.isPrivate
                binding.privateDescription.isVisible = profile.isPrivate
            }
        }
    }
}
