/*
 * Short name of the app's Hilt activity base: AndroidX's AppCompatActivity (served, appcompat; a
 * ComponentActivity) as the launcher and the main shell (app.event.tasks.BaseActivity) extend it;
 * o = addOnContextAvailableListener, which Hilt's activities use to inject themselves before
 * onCreate's body runs.
 */
package o

import androidx.appcompat.app.AppCompatActivity
import androidx.activity.contextaware.OnContextAvailableListener

open class i_2 : AppCompatActivity() {
    fun o(listener: OnContextAvailableListener) = addOnContextAvailableListener(listener)
}
