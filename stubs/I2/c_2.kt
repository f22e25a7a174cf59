/*
 * Short-named view-model factory (I2.c_2), by kind; the role the launcher uses: kind 2 = the
 * factory of Hilt's ActivityRetainedComponentManager. It makes the retained view model (ob.d_2):
 * a saved-state holder from the creation extras, and a retained component that the application's
 * component (ob.c_2) builds for that holder.
 */
package I2

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.jvm.internal.impl.builtins.jvm.l_2

class c_2(@JvmField val kind: Int, @JvmField val context: Context) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = when (kind) {
        2 -> {
            val holder = l_2(15, false)
            holder.b = extras
            val entryPoint = d4.a_2.o(ob.c_2::class.java, context.applicationContext)
            ob.d_2(entryPoint.retainedComponent(holder), holder) as T
        }
        else -> throw AssertionError(kind)
    }
}
