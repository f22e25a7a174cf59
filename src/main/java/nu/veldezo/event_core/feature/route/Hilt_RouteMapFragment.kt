/*
 * Gives the route map fragment a lazily built component and swaps its context and layout inflater
 * for objects made from this fragment. The component is built once, under a lock, on the first
 * call to b(). componentManager is created on first need by getContext or by either onAttach
 * overload. Both onAttach overloads also run a one-time block guarded by injected. getContext
 * returns null until a host context exists, unless contextInitialized was already set from s_2.K.
 */
package nu.veldezo.event_core.feature.route

import analytics.AnalyticsSender
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.camera.core.c_2
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import c5.s_2
import com.google.android.gms.internal.measurement.s1_2
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import di.ActivityComponentImpl as FragmentComponentImpl
import ob.f_2
import ob.j_2
import qb.b_2
import routemap.RouteMapFragmentInjector

abstract class Hilt_RouteMapFragment : Fragment, b_2 {
    /**
     * Created at most once by initComponentManager and returned from getContext in place of the
     * framework context.
     */
    private var componentManager: j_2? = null

    private var contextInitialized = false

    private var injected = false
    private val componentLock = Any()

    @Volatile
    private var component: f_2? = null

    constructor() : super(R.layout.fragment_route_map)

    final override fun b(): Any {
        // Double-checked locking: the volatile field lets later calls skip the lock once the
        // component is set, and the second null check inside the lock keeps two threads from each
        // building an f_2.
        if (component == null) {
            synchronized(componentLock) {
                if (component == null) {
                    component = f_2(this)
                }
            }
        }
        return component!!.b()
    }

    final override fun getContext(): Context? {
        // Before attach, and with contextInitialized still false, this returns null, as the
        // framework does for a detached fragment.
        if (super.getContext() == null && !contextInitialized) {
            return null
        }
        initComponentManager()
        return componentManager
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() = c_2.w(this, super.defaultViewModelProviderFactory)

    fun initComponentManager() {
        if (componentManager == null) {
            componentManager = j_2(super.getContext(), this)
            contextInitialized = s_2.K(super.getContext())
        }
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val c = componentManager
        // The check passes on first attach, because componentManager is still null then; a later
        // attach is compared against the existing componentManager.
        s1_2.i(
            c == null || f_2.c(c) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initComponentManager()
        // Only the first attach runs this block, whichever overload the framework calls.
        if (!injected) {
            injected = true
            val fragment = this as RouteMapFragment
            val sender = ((b() as RouteMapFragmentInjector) as FragmentComponentImpl)
                .appComponent!!.analyticsSenderProvider.get() as AnalyticsSender
        }
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponentManager()
        if (!injected) {
            injected = true
            val fragment = this as RouteMapFragment
            val sender = ((b() as RouteMapFragmentInjector) as FragmentComponentImpl)
                .appComponent!!.analyticsSenderProvider.get() as AnalyticsSender
        }
    }

    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = getLayoutInflater(savedInstanceState)
        // Clones the inflater with a new j_2 built from it and this fragment, so views inflated
        // here get that context.
        return layoutInflater.cloneInContext(j_2(layoutInflater, this))
    }
}
