package injection

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * The view-model factory of a Hilt screen (Hilt's DefaultViewModelFactories, written by hand): a
 * class in the application component's view-model map ([SingletonComponentImpl.viewModelProviders])
 * is made by its entry, with a saved-state handle from the creation extras; any other class goes
 * to the screen's own default factory [delegate].
 */
class ViewModelMapFactory(
    private val providers: Map<Class<*>, (androidx.lifecycle.SavedStateHandle) -> ViewModel>,
    private val delegate: ViewModelProvider.Factory,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val provider = providers[modelClass] ?: return delegate.create(modelClass, extras)
        @Suppress("UNCHECKED_CAST")
        return provider(extras.createSavedStateHandle()) as T
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (providers.containsKey(modelClass)) {
            throw IllegalStateException("${modelClass.name} needs its creation extras")
        }
        return delegate.create(modelClass)
    }

    companion object {
        /** The application component of [context]'s application, or null when it has none. */
        @JvmStatic
        fun singletonComponent(context: Context): SingletonComponentImpl? =
            (context.applicationContext as? qb.b_2)?.b() as? SingletonComponentImpl

        /** The factory over [context]'s application component; [delegate] alone when there is none. */
        @JvmStatic
        fun of(context: Context, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory {
            val component = singletonComponent(context) ?: return delegate
            return ViewModelMapFactory(component.viewModelProviders, delegate)
        }
    }
}
