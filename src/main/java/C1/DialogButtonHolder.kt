package C1

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * A view model created on first use (a ViewModelLazy) from its class and the producers of the
 * store, factory and creation extras it is made with, in that order; the replay screens pass
 * untyped owner providers, so each product is cast to what it stands for.
 */
class DialogButtonHolder<VM : ViewModel>(
    viewModelClass: KClass<VM>,
    storeProducer: () -> Any,
    factoryProducer: () -> Any,
    extrasProducer: () -> Any,
) : Lazy<VM> {

    private val delegate = ViewModelLazy(
        viewModelClass,
        { storeProducer() as ViewModelStore },
        { factoryProducer() as ViewModelProvider.Factory },
        { extrasProducer() as CreationExtras },
    )

    override val value: VM
        get() = delegate.value

    override fun isInitialized(): Boolean = delegate.isInitialized()
}
