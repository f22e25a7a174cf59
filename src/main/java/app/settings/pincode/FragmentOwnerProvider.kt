/*
 * Returns, by kind, the host activity's ViewModelStore (0), default creation extras (1) or default
 * factory (2), else the fragment itself; requireActivity throws if the fragment is detached.
 */
package app.settings.pincode

import nu.veldezo.event_core.feature.settings.pincode.SettingsPinCodeFragment

class FragmentOwnerProvider(
    val fragment: SettingsPinCodeFragment,
    val kind: Int,
) : () -> Any {
  override fun invoke(): Any {
    when (kind) {
      0 -> {
        return fragment.requireActivity().viewModelStore
      }
      1 -> {
        return fragment.requireActivity().defaultViewModelCreationExtras
      }
      2 -> {
        return fragment.requireActivity().defaultViewModelProviderFactory
      }
      else -> {
        return fragment
      }
    }
  }
}
