package builders

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import generated.GeneratedMarker
import injection.ActivityRetainedComponentImpl
import injection.SingletonComponentImpl
import javax.inject.Provider
import androidx.lifecycle.ViewModel

/**
 * Builds components, by kind. Kind 22 = the view-model component builder (Hilt's ViewModelCBuilder):
 * a view model's component from the application's and the retained component, its saved-state
 * handle and its lifecycle; both must be set before build().
 */
class ComponentBuilder(
    @JvmField val kind: Int,
    @JvmField val singletonComponent: Any,
    @JvmField val retainedComponent: ActivityRetainedComponentImpl,
    @JvmField val flag: Boolean,
) : ViewModelComponentBuilder {

    private var savedStateHandle: SavedStateHandle? = null
    private var viewModelLifecycle: ViewModelLifecycle? = null

    override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder {
        savedStateHandle = handle
        return this
    }

    override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelComponentBuilder {
        this.viewModelLifecycle = viewModelLifecycle
        return this
    }

    override fun build(): ViewModelComponent = when (kind) {
        22 -> ViewModelComponentImpl(
            singletonComponent,
            retainedComponent,
            checkNotNull(savedStateHandle) { "SavedStateHandle must be set" },
            checkNotNull(viewModelLifecycle) { "ViewModelLifecycle must be set" },
        )

        else -> throw AssertionError(kind)
    }

    /** A view model's component (Hilt's ViewModelC): the view models bound to it, by class. */
    class ViewModelComponentImpl(
        @JvmField val singletonComponent: Any,
        @JvmField val retainedComponent: ActivityRetainedComponentImpl,
        @JvmField val handle: SavedStateHandle,
        @JvmField val lifecycle: ViewModelLifecycle,
    ) : ViewModelComponent, GeneratedMarker, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        /** The application component's view-model map, each entry made with this component's handle. */
        override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> =
            ((singletonComponent as? SingletonComponentImpl)?.viewModelProviders ?: emptyMap())
                .mapValues { (_, make) -> Provider { make(handle) } }
        override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
    }
}
