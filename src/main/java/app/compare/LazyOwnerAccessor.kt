/*
 * Returns, by kind, the view-model store or creation extras of the owner held in a lazy value;
 * each call reads that value, so the first call initializes it.
 */
package app.compare

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

class LazyOwnerAccessor(
    private val viewModelLazy: Lazy<*>,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        // Kinds 10, 20, 11 and 21 expect the lazy value to be a NavBackStackEntry.
        10, 20 -> (viewModelLazy.value as NavBackStackEntry).viewModelStore
        11, 21 -> (viewModelLazy.value as NavBackStackEntry).defaultViewModelCreationExtras
        0, 2, 4, 6, 8, 12, 14, 16, 18, 22, 24, 26, 28 ->
            (viewModelLazy.value as ViewModelStoreOwner).viewModelStore
        else -> {
            val owner = viewModelLazy.value as ViewModelStoreOwner
            if (owner is HasDefaultViewModelProviderFactory) {
                (owner as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
    }
}
