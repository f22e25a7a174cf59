package supplier

import android.content.Context
import dagger.hilt.android.internal.managers.ComponentSupplier
import injection.SingletonComponentImpl
import modules.AppModule

/**
 * Supplies a component on request, by kind. Kind 2 = the application's component supplier (what
 * Hilt generates inside Hilt_EventApplication): the application's component, built for the
 * application context in [target].
 */
class LazyCache(@JvmField val kind: Int, @JvmField val target: Any?) : ComponentSupplier {

    override fun get(): Any = when (kind) {
        2 -> SingletonComponentImpl(AppModule(target as Context))
        else -> throw AssertionError(kind)
    }
}
