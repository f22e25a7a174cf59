/*
 * Stand-ins for the AppCompat pieces androidx.camera.core.I_2 (kind 15) uses when an activity is
 * created: CompatActivity (an activity whose UI-thread executor takes the lifecycle observer that
 * sets up its back dispatcher: it is added to the activity's lifecycle on the main thread),
 * CompatDelegate (the back dispatcher it sets up).
 */
package compat

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

class LifecycleObserverExecutor(private val lifecycle: Lifecycle) {
    fun execute(observer: LifecycleObserver) {
        Handler(Looper.getMainLooper()).post { lifecycle.addObserver(observer) }
    }
}

interface CompatActivity {
    val uiExecutor: LifecycleObserverExecutor
}

interface CompatDelegate
