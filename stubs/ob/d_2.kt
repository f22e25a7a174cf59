/*
 * Short name of Hilt's ActivityRetainedComponentManager.ActivityRetainedComponentViewModel: the
 * view model that keeps an activity's retained component (b) and its saved-state holder (c)
 * across configuration changes.
 */
package ob

import androidx.lifecycle.ViewModel
import kotlin.reflect.jvm.internal.impl.builtins.jvm.l_2

class d_2(@JvmField val b: Any, @JvmField val c: l_2) : ViewModel()
