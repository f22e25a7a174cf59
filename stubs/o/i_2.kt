/*
 * Short name of AndroidX's ComponentActivity (served, androidx.activity) as the launcher extends
 * it; o = addOnContextAvailableListener, which Hilt's activities use to inject themselves before
 * onCreate's body runs.
 */
package o

import androidx.activity.ComponentActivity
import androidx.activity.contextaware.OnContextAvailableListener

open class i_2 : ComponentActivity() {
    fun o(listener: OnContextAvailableListener) = addOnContextAvailableListener(listener)
}
