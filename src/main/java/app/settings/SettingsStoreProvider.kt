package app.settings

import nu.veldezo.event_core.feature.settings.SettingsFragment

// kind selects what is supplied: 0 store, 1 creation extras, 2 factory, otherwise the fragment itself
internal class SettingsStoreProvider(
    private val fragment: SettingsFragment,
    private val kind: Int,
) : Function0<Any> {
    /**
     * Every kind reads from the host activity, so the store, extras and factory are shared with
     * the activity, not scoped to this fragment.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment
        }
    }
}
