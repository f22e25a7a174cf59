package Bg

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Reads a view model's store or creation extras from a lazily found owner (the replay
 * navigation graph's back stack entry): kinds 10, 20 and 22 give the owner's store, kinds 11, 21
 * and 23 its default creation extras (none when it has no default factory).
 */
class LazyOwnerProducer(val owner: Lazy<Any>, val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        10, 20, 22 -> (owner.value as ViewModelStoreOwner).viewModelStore
        else -> (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
