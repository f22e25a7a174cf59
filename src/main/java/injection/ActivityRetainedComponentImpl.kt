package injection

import android.app.Activity
import di.ActivityComponentImpl
import generated.GeneratedMarker
import kotlin.reflect.jvm.internal.impl.builtins.jvm.l_2

/**
 * An activity's retained component (Hilt's ActivityRetainedC): it lives as long as the activity's
 * retained view model and builds the activity's component each time the activity is created.
 */
class ActivityRetainedComponentImpl(
    @JvmField val singletonComponent: Any,
    @JvmField val savedStateHandleHolder: l_2,
) : GeneratedMarker, ob.b_2.ActivityComponentFactory {

    override fun activityComponent(activity: Activity): Any =
        ActivityComponentImpl(singletonComponent, this, activity)
}
