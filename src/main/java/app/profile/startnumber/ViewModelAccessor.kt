/*
 * Resolves view-model parts from an owner held in a Lazy, chosen by an integer selector. Even
 * selectors 0 to 28 return a ViewModelStore. Odd selectors, and every value outside 0 to 28,
 * return default CreationExtras. The owner is read in one of three ways: a hard cast to
 * NavArgsHolder, a hard cast to ViewModelStoreOwner, or a safe cast to
 * HasDefaultViewModelProviderFactory that falls back to CreationExtras.Empty. Each call reads
 * delegate.value, which initialises the Lazy on first use and then keeps returning that same
 * owner.
 */
package app.profile.startnumber

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.navigation.NavArgsHolder
import kotlin.Lazy

/**
 * The provider value is fixed at construction, so one instance always answers the same case. The
 * delegate must produce an owner that satisfies the cast its case uses.
 */
class ViewModelAccessor(private val delegate: Lazy<Any?>, private val provider: Int) :
    () -> Any? {
    override fun invoke(): Any? {
        when (provider) {
            0 -> {
                // Hard cast: a value that is not a NavArgsHolder throws ClassCastException, and a
                // null value throws NullPointerException, before the store is read. Selectors 4,
                // 8, 10, 14, 18 and 24 read the store the same way.
                val viewModelStoreOwner = delegate.value as NavArgsHolder
                return viewModelStoreOwner.viewModelStore
            }

            1 -> {
                val viewModelStoreOwner = delegate.value as NavArgsHolder
                // Returns the holder's own default extras with no fallback. Selectors 5, 9, 11,
                // 15, 19 and 25 read them the same way.
                return viewModelStoreOwner.defaultViewModelCreationExtras
            }

            2 -> {
                // Requires only ViewModelStoreOwner, a looser condition than the NavArgsHolder
                // cases. Selectors 6, 12, 16, 20, 22, 26 and 28 repeat this.
                val viewModelStoreOwner = delegate.value as ViewModelStoreOwner
                return viewModelStoreOwner.viewModelStore
            }

            3 -> {
                // Safe cast: an owner without a default factory, or a null value, gives
                // CreationExtras.Empty instead of failing. For example, selector 3 on an owner
                // that is not a NavArgsHolder returns Empty, while selector 1 on that same owner
                // throws ClassCastException. Selectors 7, 13, 17, 21, 23, 27 and the else branch
                // behave alike.
                val viewModelStoreOwner = delegate.value as? HasDefaultViewModelProviderFactory
                return viewModelStoreOwner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }

            4 -> {
                val viewModelStoreOwner = delegate.value as NavArgsHolder
                return viewModelStoreOwner.viewModelStore
            }

            5 -> {
                val viewModelStoreOwner = delegate.value as NavArgsHolder
                return viewModelStoreOwner.defaultViewModelCreationExtras
            }

            6 -> {
                val viewModelStoreOwner = delegate.value as ViewModelStoreOwner
                return viewModelStoreOwner.viewModelStore
            }

            7 -> {
                val viewModelStoreOwner = delegate.value as? HasDefaultViewModelProviderFactory
                return viewModelStoreOwner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }

            8 -> {
                val viewModelStoreOwner = delegate.value as NavArgsHolder
                return viewModelStoreOwner.viewModelStore
            }

            9 -> {
                val viewModelStoreOwner = delegate.value as NavArgsHolder
                return viewModelStoreOwner.defaultViewModelCreationExtras
            }

            10 -> {
                val viewModelStoreOwner = delegate.value as NavArgsHolder
                return viewModelStoreOwner.viewModelStore
            }

            11 -> {
                val viewModelStoreOwner = delegate.value as NavArgsHolder
                return viewModelStoreOwner.defaultViewModelCreationExtras
            }

            12 -> {
                val viewModelStoreOwner = delegate.value as ViewModelStoreOwner
                return viewModelStoreOwner.viewModelStore
            }

            13 -> {
                val viewModelStoreOwner = delegate.value as? HasDefaultViewModelProviderFactory
                return viewModelStoreOwner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }

            14 -> {
                val viewModelStoreOwner = delegate.value as NavArgsHolder
                return viewModelStoreOwner.viewModelStore
            }

            15 -> {
                val viewModelStoreOwner = delegate.value as NavArgsHolder
                return viewModelStoreOwner.defaultViewModelCreationExtras
            }

            16 -> {
                val viewModelStoreOwner = delegate.value as ViewModelStoreOwner
                return viewModelStoreOwner.viewModelStore
            }

            17 -> {
                val viewModelStoreOwner = delegate.value as? HasDefaultViewModelProviderFactory
                return viewModelStoreOwner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }

            18 -> {
                val viewModelStoreOwner = delegate.value as NavArgsHolder
                return viewModelStoreOwner.viewModelStore
            }

            19 -> {
                val viewModelStoreOwner = delegate.value as NavArgsHolder
                return viewModelStoreOwner.defaultViewModelCreationExtras
            }

            20 -> {
                val viewModelStoreOwner = delegate.value as ViewModelStoreOwner
                return viewModelStoreOwner.viewModelStore
            }

            21 -> {
                val viewModelStoreOwner = delegate.value as? HasDefaultViewModelProviderFactory
                return viewModelStoreOwner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }

            22 -> {
                val viewModelStoreOwner = delegate.value as ViewModelStoreOwner
                return viewModelStoreOwner.viewModelStore
            }

            23 -> {
                val viewModelStoreOwner = delegate.value as? HasDefaultViewModelProviderFactory
                return viewModelStoreOwner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }

            24 -> {
                val viewModelStoreOwner = delegate.value as NavArgsHolder
                return viewModelStoreOwner.viewModelStore
            }

            25 -> {
                val viewModelStoreOwner = delegate.value as NavArgsHolder
                return viewModelStoreOwner.defaultViewModelCreationExtras
            }

            26 -> {
                val viewModelStoreOwner = delegate.value as ViewModelStoreOwner
                return viewModelStoreOwner.viewModelStore
            }

            27 -> {
                val viewModelStoreOwner = delegate.value as? HasDefaultViewModelProviderFactory
                return viewModelStoreOwner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }

            28 -> {
                val viewModelStoreOwner = delegate.value as ViewModelStoreOwner
                return viewModelStoreOwner.viewModelStore
            }

            else -> {
                // Also reached for selectors above 28 and for negative ones, so an unlisted even
                // number yields extras, not a store.
                val viewModelStoreOwner = delegate.value as? HasDefaultViewModelProviderFactory
                return viewModelStoreOwner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
        }
    }
}
