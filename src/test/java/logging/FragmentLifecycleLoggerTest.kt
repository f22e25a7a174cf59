/*
 * Registers FragmentLifecycleLogger on an activity's fragment manager, then adds and removes one
 * fragment with commitNow. The breadcrumbs are read from the client built from p_2, which is
 * stored in l_2.b before the logger is registered. Four breadcrumbs are expected, in lifecycle
 * order, all of type STATE, with the fragment's arguments and the previous step in their metadata.
 */
package logging

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bugsnag.android.BreadcrumbType
import com.bugsnag.android.Configuration
import com.bugsnag.android.l_2
import com.bugsnag.android.p_2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Job 6, logging: each fragment's lifecycle leaves a breadcrumb naming the step before it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FragmentLifecycleLoggerTest {

    /**
     * Returning a real view makes the view callbacks run; the class name is the prefix of every
     * breadcrumb message.
     */
    class ScreenFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context)
    }

    @Test
    fun leavesOneBreadcrumbPerLifecycleStep() {
        val client = p_2(RuntimeEnvironment.getApplication(), Configuration("key"))
        l_2.b = client
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The true flag also registers the callbacks for child fragments.
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(FragmentLifecycleLogger(), true)

        // The long 183 turns up in the metadata as the string "183", and having any arguments sets
        // hasArguments to true.
        val fragment = ScreenFragment().apply { arguments = Bundle().apply { putLong("event_id", 183L) } }
        // commitNow runs each transaction at once, so every callback has fired before the
        // assertions; adding gives the create steps and removing gives the destroy steps.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()

        // The activity is resumed, so the fragment also passes through steps such as start and
        // resume, yet only these four leave a breadcrumb.
        assertEquals(
            listOf("ScreenFragment#onCreate()", "ScreenFragment#onViewCreated()",
                "ScreenFragment#onDestroyView()", "ScreenFragment#onDestroy()"),
            client.breadcrumbs.map { it.message }
        )
        assertEquals(setOf(BreadcrumbType.STATE), client.breadcrumbs.map { it.type }.toSet())
        val created = client.breadcrumbs[0].metadata
        assertEquals(true, created["hasArguments"])
        assertEquals("183", created["event_id"])
        // The second breadcrumb's previous entry names the step logged before it.
        assertEquals("onCreate()", client.breadcrumbs[1].metadata["previous"])
    }
}
