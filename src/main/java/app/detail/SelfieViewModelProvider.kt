/*
 * Supplies the host activity's ViewModel parts by kind: 0 gives the store, 1 the default creation
 * extras, any other kind the default factory. This scopes the view model to the activity.
 */
package app.detail

import nu.veldezo.event_core.feature.share_result.ScreenSlideShareResultSelfieFragment

class SelfieViewModelProvider(private val fragment: ScreenSlideShareResultSelfieFragment, private val kind: Int) : () -> Any {

    override fun invoke(): Any {
        return when (this.kind) {
            0 -> {
                this.fragment.requireActivity().viewModelStore
            }
            1 -> {
                this.fragment.requireActivity().defaultViewModelCreationExtras
            }
            else -> {
                this.fragment.requireActivity().defaultViewModelProviderFactory
            }
        }
    }
}
