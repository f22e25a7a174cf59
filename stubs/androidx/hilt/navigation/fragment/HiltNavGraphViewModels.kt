/*
 * Stand-in for androidx.hilt:hilt-navigation-fragment (not on the class path):
 * hiltNavGraphViewModels(navGraphId) = a view model scoped to the navigation graph's back-stack
 * entry, made by the app's view-model map (injection.ViewModelMapFactory, as the Hilt fragments'
 * factories do) or else by the entry's default factory.
 */
package androidx.hilt.navigation.fragment

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController

inline fun <reified VM : ViewModel> Fragment.hiltNavGraphViewModels(@IdRes navGraphId: Int): Lazy<VM> {
    val backStackEntry by lazy { findNavController().getBackStackEntry(navGraphId) }
    return createViewModelLazy(
        VM::class,
        { backStackEntry.viewModelStore },
        { backStackEntry.defaultViewModelCreationExtras },
        { injection.ViewModelMapFactory.of(requireContext(), backStackEntry.defaultViewModelProviderFactory) },
    )
}
