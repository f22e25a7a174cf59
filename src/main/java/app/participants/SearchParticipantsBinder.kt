/*
 * Wraps the generated view binding's bind call as a function object, with one shared instance
 * exposed to Java as a static field.
 */
package app.participants

import android.view.View
import nu.veldezo.event_core.databinding.FragmentSearchParticipantsBinding

class SearchParticipantsBinder : (View) -> FragmentSearchParticipantsBinding {
    override fun invoke(view: View): FragmentSearchParticipantsBinding = FragmentSearchParticipantsBinding.bind(view)

    companion object {
        @JvmField
        val INSTANCE = SearchParticipantsBinder()
    }
}
