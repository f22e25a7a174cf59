/*
 * Short name of AndroidX's ViewModelProvider (served, lifecycle-viewmodel) as the launcher uses
 * it; o = get(key, class) for a class described by types.ClassInfo.
 */
package r9

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import types.ClassInfo

class p_2(store: ViewModelStore, factory: ViewModelProvider.Factory, extras: CreationExtras) :
    ViewModelProvider(store, factory, extras) {

    @Suppress("UNCHECKED_CAST")
    fun o(key: String, modelClass: ClassInfo): ViewModel =
        get(key, modelClass.jClass as Class<ViewModel>)
}
