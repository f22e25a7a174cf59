/*
 * Supplies, on demand, either a ViewModelStore or CreationExtras taken from a lazily resolved
 * owner, in the form of the producer functions a view-model lookup needs. One class serves many
 * call sites: each passes a Lazy plus an integer that picks which value to read and which owner
 * type to expect. Nothing is cached here. The Lazy is read on every invoke, so the owner is
 * resolved the first time either producer runs, and later calls reuse the Lazy's own value.
 */
package app.article

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

// Even kinds yield the owner's ViewModelStore, odd kinds its creation extras;
// kinds 28 and up read from a back stack entry instead of a plain owner.
class ViewModelOwnerLambda(
    private val lazyViewModel: Lazy<*>,
    private val kind: Int
) : () -> Any {

    /**
     * The result is typed Any, so each caller must cast it to ViewModelStore or CreationExtras to
     * match the kind it passed. A mismatched cast fails at the call site with ClassCastException.
     */
    override fun invoke(): Any = when (kind) {
        // Kinds 0 to 27 come in identical pairs, so for example kinds 0, 2 and 26 all return the
        // store. The cast throws ClassCastException if the Lazy yields something that is not a
        // ViewModelStoreOwner.
        0 -> (lazyViewModel.value as ViewModelStoreOwner).viewModelStore
        1 -> {
            val value = lazyViewModel.value as ViewModelStoreOwner
            // An owner without a default factory gets CreationExtras.Empty. For example, kind 7
            // with a plain ViewModelStoreOwner returns Empty, while a Fragment or
            // ComponentActivity returns its own extras.
            val hasFactory = value as? HasDefaultViewModelProviderFactory
            hasFactory?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
        2 -> (lazyViewModel.value as ViewModelStoreOwner).viewModelStore
        3 -> {
            val value = lazyViewModel.value as ViewModelStoreOwner
            val hasFactory = value as? HasDefaultViewModelProviderFactory
            hasFactory?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
        4 -> (lazyViewModel.value as ViewModelStoreOwner).viewModelStore
        5 -> {
            val value = lazyViewModel.value as ViewModelStoreOwner
            val hasFactory = value as? HasDefaultViewModelProviderFactory
            hasFactory?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
        6 -> (lazyViewModel.value as ViewModelStoreOwner).viewModelStore
        7 -> {
            val value = lazyViewModel.value as ViewModelStoreOwner
            val hasFactory = value as? HasDefaultViewModelProviderFactory
            hasFactory?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
        8 -> (lazyViewModel.value as ViewModelStoreOwner).viewModelStore
        9 -> {
            val value = lazyViewModel.value as ViewModelStoreOwner
            val hasFactory = value as? HasDefaultViewModelProviderFactory
            hasFactory?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
        10 -> (lazyViewModel.value as ViewModelStoreOwner).viewModelStore
        11 -> {
            val value = lazyViewModel.value as ViewModelStoreOwner
            val hasFactory = value as? HasDefaultViewModelProviderFactory
            hasFactory?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
        12 -> (lazyViewModel.value as ViewModelStoreOwner).viewModelStore
        13 -> {
            val value = lazyViewModel.value as ViewModelStoreOwner
            val hasFactory = value as? HasDefaultViewModelProviderFactory
            hasFactory?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
        14 -> (lazyViewModel.value as ViewModelStoreOwner).viewModelStore
        15 -> {
            val value = lazyViewModel.value as ViewModelStoreOwner
            val hasFactory = value as? HasDefaultViewModelProviderFactory
            hasFactory?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
        16 -> (lazyViewModel.value as ViewModelStoreOwner).viewModelStore
        17 -> {
            val value = lazyViewModel.value as ViewModelStoreOwner
            val hasFactory = value as? HasDefaultViewModelProviderFactory
            hasFactory?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
        18 -> (lazyViewModel.value as ViewModelStoreOwner).viewModelStore
        19 -> {
            val value = lazyViewModel.value as ViewModelStoreOwner
            val hasFactory = value as? HasDefaultViewModelProviderFactory
            hasFactory?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
        20 -> (lazyViewModel.value as ViewModelStoreOwner).viewModelStore
        21 -> {
            val value = lazyViewModel.value as ViewModelStoreOwner
            val hasFactory = value as? HasDefaultViewModelProviderFactory
            hasFactory?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
        22 -> (lazyViewModel.value as ViewModelStoreOwner).viewModelStore
        23 -> {
            val value = lazyViewModel.value as ViewModelStoreOwner
            val hasFactory = value as? HasDefaultViewModelProviderFactory
            hasFactory?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
        24 -> (lazyViewModel.value as ViewModelStoreOwner).viewModelStore
        25 -> {
            val value = lazyViewModel.value as ViewModelStoreOwner
            val hasFactory = value as? HasDefaultViewModelProviderFactory
            hasFactory?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
        26 -> (lazyViewModel.value as ViewModelStoreOwner).viewModelStore
        27 -> {
            val value = lazyViewModel.value as ViewModelStoreOwner
            val hasFactory = value as? HasDefaultViewModelProviderFactory
            hasFactory?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
        // Kind 28 expects a NavBackStackEntry, which offers a store and default extras itself, so
        // there is no Empty fallback. Every other kind, including 29, negative values and anything
        // above 29, takes the else branch and returns the entry's default creation extras.
        28 -> (lazyViewModel.value as NavBackStackEntry).viewModelStore
        else -> (lazyViewModel.value as NavBackStackEntry).defaultViewModelCreationExtras
    }
}
