package di

import android.app.Activity
import generated.GeneratedMarker
import injection.ActivityRetainedComponentImpl
import injection.SplashComponent

/**
 * An activity's component (Hilt's ActivityC): it reaches the application's and the retained
 * component, and tells the view-model factory which view models it builds itself.
 */
class ActivityComponentImpl(
    @JvmField val singletonComponent: Any,
    @JvmField val retainedComponent: ActivityRetainedComponentImpl,
    @JvmField val activity: Activity,
) : GeneratedMarker, nb.a_2, SplashComponent {

    /**
     * The view models built through the view-model component, each marked true. None is bound to
     * it in this build, so every view model comes from the activity's default factory.
     */
    fun viewModelKeys(): Map<Class<*>, Boolean> = emptyMap()
}
