/*
 * Returns one of three view-model lookup objects from the fragment's host activity, chosen by
 * kind: its store (0), its default creation extras (1) or its default factory (2). Any other kind
 * returns the fragment itself.
 */
package app.di.factories

import nu.veldezo.event_core.feature.settings.editprofile.startnumber.SettingsEditProfileStartNumberFragment

class ActivityProviderFunction(val fragment: SettingsEditProfileStartNumberFragment, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        when(kind) {
            0 -> {
                // requireActivity throws if the fragment is not attached, so invoke must only run
                // while it is.
                return fragment.requireActivity().viewModelStore;
            }
            1 -> {
                return fragment.requireActivity().defaultViewModelCreationExtras;
            }
            2 -> {
                return fragment.requireActivity().defaultViewModelProviderFactory;
            }
            else -> {
                return fragment;
            }
        }
    }
}
