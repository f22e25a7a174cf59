/*
 * Supplies, by kind, the hosting activity's ViewModelStore, default CreationExtras or default
 * ViewModelProvider.Factory. Any other kind returns the fragment itself.
 */
package app.timeline

import nu.veldezo.event_core.feature.timeline.TimelineFragment

class TimelineFragmentProvider(private val fragment: TimelineFragment?, val kind: Int) : Function0 <Any?> {
    override fun invoke(): Any? {
        return when(kind) {
            // For kinds 0–2, the fragment must be non-null and attached to an activity. Otherwise
            // !! or requireActivity throws.
            0 -> fragment!!.requireActivity().viewModelStore
            1 -> fragment!!.requireActivity().defaultViewModelCreationExtras
            2 -> fragment!!.requireActivity().defaultViewModelProviderFactory

            else -> fragment
        }
    }
}
