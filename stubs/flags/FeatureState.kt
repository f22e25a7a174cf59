/* Stand-in for a shared feature flag (enabled), as androidx.camera.camera2.internal.X_2 (the torch toggle) sets it. */
package flags

import java.util.concurrent.atomic.AtomicBoolean

object FeatureState {
    @JvmField
    val enabled: AtomicBoolean = AtomicBoolean(false)
}
