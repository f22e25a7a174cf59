/*
 * Supplies one of the hosting activity's ViewModel parts, chosen by kind: 0 gives its
 * viewModelStore, 1 its default creation extras, and any other value its default factory, each
 * read through requireActivity at call time.
 */
package app.profile2

import nu.veldezo.event_core.feature.profile.GlobalProfileFragment

class GlobalProfileStoreProvider(
  private val fragment: GlobalProfileFragment,
  private val kind: Int,
) : () -> Any {
  override fun invoke(): Any {
    return when(kind) {
    0 -> {
    val impl = fragment
    val activity = impl.requireActivity()
    activity.viewModelStore
    }
    1 -> {
    val impl = fragment
    val activity = impl.requireActivity()
    activity.defaultViewModelCreationExtras
    }
    else -> {
    val impl = fragment
    val activity = impl.requireActivity()
    activity.defaultViewModelProviderFactory
    }
    }
  }
}
