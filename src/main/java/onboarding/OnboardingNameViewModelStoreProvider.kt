/*
 * Returns a lazy supplier chosen by position that reads the owner, giving either a ViewModelStore
 * or creation extras; the fallback gives empty extras when the owner has no default factory.
 */
package onboarding

import androidx.navigation.NavBackStackEntry
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

fun onboardingNameViewModelStoreProvider(owner: Lazy<*>, position: Int): Function0<Any> = when(position) {
  0, 4, 8, 10, 14, 16, 18, 20, 22, 24, 26, 28 -> { { (owner.value as ViewModelStoreOwner).viewModelStore } }
  // These positions and 3, 7 and 13 need the owner to be a NavBackStackEntry, or the cast throws.
  2, 6, 12 -> { { (owner.value as NavBackStackEntry).viewModelStore } }
  3, 7, 13 -> { { (owner.value as NavBackStackEntry).defaultViewModelCreationExtras } }
  else -> {
    {
      val value = owner.value as ViewModelStoreOwner
      (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
  }
}
