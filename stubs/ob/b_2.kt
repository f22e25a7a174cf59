/*
 * Short name of Hilt's activity component managers (dagger.hilt.android.internal.managers), merged
 * by kind as the launcher uses them. b is the activity.
 * Kind 0 = ActivityComponentManager: b() creates the activity's component once, from the retained
 * component that d (a kind 1 manager) holds.
 * Kind 1 = ActivityRetainedComponentManager: b() is the retained component, kept by a view model
 * (ob.d_2) in the activity's view-model store, made by the factory I2.c_2 from the context d.
 */
package ob

import android.app.Activity
import I2.c_2 as RetainedFactory
import o.i_2
import r9.p_2
import types.ClassInfo

class b_2(@JvmField val b: i_2, @JvmField val kind: Int) : qb.b_2 {

    /** Kind 0: the retained manager; kind 1: the context its factory is made with. */
    @JvmField
    val d: Any? = if (kind == 0) b_2(b, 1) else b

    @Volatile
    private var component: Any? = null
    private val lock = Any()

    /** The activity component (kind 0) built by the retained component it is given. */
    interface ActivityComponentFactory {
        fun activityComponent(activity: Activity): Any
    }

    override fun b(): Any {
        component?.let { return it }
        synchronized(lock) {
            component?.let { return it }
            val created = when (kind) {
                0 -> {
                    if (b.application !is qb.b_2) {
                        throw IllegalStateException(
                            "Hilt Activity must be attached to an @HiltAndroidApp Application. " +
                                "Found: " + b.application.javaClass
                        )
                    }
                    ((d as b_2).b() as ActivityComponentFactory).activityComponent(b)
                }
                else -> retainedViewModel().b
            }
            component = created
            return created
        }
    }

    /** The retained view model (kind 1), under the default key of its class. */
    fun retainedViewModel(): d_2 {
        val provider = p_2(b.viewModelStore, RetainedFactory(2, d as i_2), b.defaultViewModelCreationExtras)
        return provider.o("androidx.lifecycle.ViewModelProvider.DefaultKey:" + d_2::class.java.canonicalName, ClassInfo(d_2::class.java)) as d_2
    }
}
