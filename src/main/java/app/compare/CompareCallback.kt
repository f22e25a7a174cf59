/*
 * Dispatches one untyped value by a fixed kind. For kind 0 the value is a nullable Participant
 * that fills the fragment's stats card. For any other kind it is a GoogleMap, and the callback
 * starts observing the view model's indicator LiveData, forwarding each emitted value to a
 * CallbackDispatcher built with kind 0 and the same map. All view access goes through the
 * fragment's binding, so invoke must run while the fragment's view exists.
 */
package app.compare

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import coil.imageLoader
import coil.request.ImageRequest
import com.davemorrissey.labs.subscaleview.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.material.color.MaterialColors
import nu.veldezo.event_core.components.EventProfileStateButton
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ParticipantProfile
import nu.veldezo.event_core.feature.plus.compare.CompareFragment

/** Callback for [CompareFragment]: kind 0 shows the selected participant, any other kind handles the loaded map. */
internal class CompareCallback(private val fragment: CompareFragment, private val kind: Int) :
    (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                // Nullable cast: null falls through to hide the stats card below, while a non-null
                // value of another type throws ClassCastException.
                val participant = o as Participant?
                if (participant != null) {
                    val binding = fragment.binding
                    val nameText: TextView = binding.nameText
                    val stateButton: EventProfileStateButton = binding.stateButton
                    val locationText: TextView = binding.locationText
                    nameText.text = participant.getFullName()
                    val profile: ParticipantProfile? = participant.profile
                    if (profile != null) {
                        val avatarUrl: String? = profile.avatarUrl
                        if (avatarUrl != null) {
                            val avatarImage: ImageView = binding.image
                            val imageLoader = avatarImage.context.imageLoader
                            // The request targets the ImageView directly, and enqueue loads
                            // asynchronously, so the avatar appears only after the download
                            // completes.
                            val request = ImageRequest.Builder(avatarImage.context)
                                .data(avatarUrl)
                                .target(avatarImage)
                                .build()
                            imageLoader.enqueue(request)
                        }
                    }
                    // The initials are written unconditionally; only their visibility depends on
                    // the avatar.
                    locationText.text = participant.getInitials()
                    val avatarUrl: String? = profile?.avatarUrl
                    // Initials are only shown when there is no avatar
                    locationText.visibility = if (avatarUrl != null && avatarUrl.isNotEmpty()) View.GONE else View.VISIBLE
                    binding.bioText.text = participant.formatElapsed()
                    stateButton.setProfileState(participant)
                    // colorPrimary is resolved from the fragment's theme; if the attribute is
                    // unset, MaterialColors returns the 0 fallback, which is transparent.
                    stateButton.setColor(MaterialColors.getColor(fragment.requireContext(), R.attr.colorPrimary, 0))
                }
                // Runs for both null and non-null values, so clearing the selection hides the
                // card.
                fragment.binding.statsCard.visibility =
                    if (participant == null) View.GONE else View.VISIBLE
            }

            else -> {
                // A non-null cast, so a null value here throws.
                val map = o as GoogleMap
                val viewModel = fragment.viewModel.indicator
                // viewLifecycleOwner throws IllegalStateException when there is no view, and tying
                // the observer to it removes the observer when the view is destroyed.
                val owner = fragment.viewLifecycleOwner
                val listener = CallbackDispatcher(0, fragment, map)
                // LiveData delivers the current value at once if one is set, then every later
                // change.
                viewModel.observe(owner, Observer { listener(it) })
            }
        }
    }

}
