package injection

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import nu.veldezo.event_core.feature.splash.SplashActivity

/**
 * Injects an activity as soon as its context is available, before onCreate's body runs; [kind]
 * selects the activity. Kind 2 = SplashActivity, which has nothing to inject, so its component is
 * only created and checked, once.
 */
class InjectionListener(@JvmField val owner: Any, @JvmField val kind: Int) : OnContextAvailableListener {

    override fun onContextAvailable(context: Context) {
        when (kind) {
            2 -> {
                val activity = owner as SplashActivity
                if (!activity.injected) {
                    activity.injected = true
                    activity.generatedComponent() as SplashComponent
                }
            }

            else -> throw AssertionError(kind)
        }
    }
}
