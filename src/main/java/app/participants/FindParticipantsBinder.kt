/*
 * Wraps the generated view binding's bind call as a function object, with one shared instance
 * exposed to Java as a static field.
 */
package app.participants

import android.view.View
import nu.veldezo.event_core.databinding.FragmentFindParticipantsBinding

class FindParticipantsBinder : (View) -> FragmentFindParticipantsBinding {
    override fun invoke(view: View): FragmentFindParticipantsBinding = FragmentFindParticipantsBinding.bind(view)

    companion object {
        @JvmField
        val INSTANCE = FindParticipantsBinder()
    }
}
