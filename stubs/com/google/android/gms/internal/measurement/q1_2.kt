// Short-named stand-in (claimed by P8) for Koin's view-model lookup of an activity
// (org.koin.androidx.viewmodel getViewModel), as app/di/factories/LambdaProvider.kt calls it: the
// owner producer gives the store (and the saved-state owner), the activity's Koin scope builds the
// view model. s1_2.o (the fragment form) hands on to [resolve].
package com.google.android.gms.internal.measurement

import android.content.ComponentCallbacks
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import viewmodel.ViewModelOwner
import kotlin.reflect.KClass

object q1_2 {
    @JvmStatic
    fun <T : ViewModel> j(owner: Any, clazz: KClass<T>, ownerProducer: () -> Any?): T =
        resolve(owner as ComponentCallbacks, ownerProducer(), clazz)

    /**
     * The view model of [clazz] in the store of [storeOwner] (the scope owner's own store when the
     * producer gave none), created by [scopeOwner]'s Koin scope with the saved-state owner's extras.
     */
    @JvmStatic
    @OptIn(KoinInternalApi::class)
    fun <T : ViewModel> resolve(scopeOwner: ComponentCallbacks, storeOwner: Any?, clazz: KClass<T>): T {
        val store = (storeOwner as? ViewModelStoreOwner) ?: scopeOwner as ViewModelStoreOwner
        val stateOwner = (store as? ViewModelOwner)?.stateRegistry ?: store
        val extras = (stateOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: (scopeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
        return resolveViewModel(clazz, store.viewModelStore, null, extras, null, scopeOwner.getKoinScope(), null)
    }
}
