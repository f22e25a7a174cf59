/*
 * Reads the lazy owner on each call and returns its ViewModelStore or its default CreationExtras,
 * depending on kind.
 */
package app.profile.startnumber2

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies objects from an owner lazily.
 */
class ViewModelOwnerSupplier(
    val owner: Lazy<ViewModelStoreOwner>,
    val kind: Int
) : Function0<Any> {
    override operator fun invoke(): Any = when (kind) {
        // Only the even kinds 0 through 28 return the store; any other kind, such as 1, 30 or -2,
        // returns extras.
        0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 -> {
            owner.value.viewModelStore
        }

        else -> {
            val owner = owner.value
            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
            else CreationExtras.Empty
        }
    }
}
