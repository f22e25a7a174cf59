package viewmodel

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner

/**
 * The owner a view model is scoped to: the store it lives in and the saved-state registry that
 * restores its state (a Koin view-model owner).
 */
class ViewModelOwner(
    private val store: ViewModelStore,
    val stateRegistry: SavedStateRegistryOwner?,
) : ViewModelStoreOwner {
    override val viewModelStore: ViewModelStore
        get() = store
}
