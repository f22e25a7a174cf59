/*
 * Turns fragment lifecycle callbacks into Bugsnag STATE breadcrumbs named ClassName#callback,
 * skipping NavHostFragment. Each breadcrumb carries the previously logged lifecycle event name. On
 * creation it also carries the fragment's arguments as strings.
 */
package logging

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import app.lifecycle.FragmentLifecycleListener
import com.bugsnag.android.BreadcrumbType
import com.bugsnag.android.Bugsnag

class FragmentLifecycleLogger : FragmentLifecycleListener() {

  /**
   * Last event name passed to logState, such as "onViewCreated()". It is one value for every
   * fragment this listener sees, and null until the first logged event.
   */
  var previousScreen: String? = null

  override fun onFragmentCreated(fm: FragmentManager?, f: Fragment) {
    logState(f, "onCreate()", true)
  }

  override fun onFragmentDestroyed(fm: FragmentManager?, f: Fragment) {
    logState(f, "onDestroy()", false)
  }

  override fun onFragmentViewCreated(fm: FragmentManager?, f: Fragment, v: View) {
    logState(f, "onViewCreated()", false)
  }

  override fun onFragmentViewDestroyed(fm: FragmentManager?, f: Fragment) {
    logState(f, "onDestroyView()", false)
  }

  // Leaves a Bugsnag breadcrumb for the lifecycle event and remembers the event name
  fun logState(f: Fragment, state: String, includeArgs: Boolean) {
    // Skipped fragments also leave previousScreen unchanged.
    if (f is NavHostFragment) return
    val message = f.javaClass.simpleName + "#" + state

    val metaData = mutableMapOf<String, Any>()
    previousScreen?.let { metaData["previous"] = it }

    if (includeArgs) {
      val arguments = f.arguments
      metaData["hasArguments"] = arguments != null && !arguments.isEmpty
      // Each argument value is stringified with toString, so a null value is recorded as "null".
      arguments?.keySet()?.let { args -> metaData.putAll(args.map { it to arguments.get(it).toString() }.toMap()) }
    }
    Bugsnag.getClient().leaveBreadcrumb(
      message,
      metaData,
      BreadcrumbType.STATE
    )
    // Only the event name is kept, not the fragment class.
    previousScreen = state
  }
}
