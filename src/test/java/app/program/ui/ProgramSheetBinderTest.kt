/*
 * Inflates the program bottom-sheet layout and checks that the generated
 * FragmentProgramBottomSheetBinding maps list, loading and container onto the views with ids
 * raceRecycler, loader and container. The second test detaches the recycler and calls
 * ProgramSheetBinder directly. It expects a NullPointerException whose message ends with the
 * missing view's resource name.
 */
package app.program.ui

import android.app.Application
import android.view.LayoutInflater
import android.view.ViewGroup
import org.robolectric.RuntimeEnvironment
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.databinding.FragmentProgramBottomSheetBinding
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The program sheet's (job 67) layout bound by ProgramSheetBinder. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProgramSheetBinderTest {

    /**
     * Inflated with a null parent, so each test gets its own fresh, unattached view tree.
     */
    private fun inflate() = LayoutInflater.from(RuntimeEnvironment.getApplication())
        .inflate(R.layout.fragment_program_bottom_sheet, null)

    @Test
    fun bindsTheSheetViews() {
        val root = inflate()
        val binding = FragmentProgramBottomSheetBinding.bind(root)
        assertSame(root, binding.root)
        assertSame(root.findViewById(R.id.raceRecycler), binding.list)
        assertSame(root.findViewById(R.id.loader), binding.loading)
        assertSame(root.findViewById(R.id.container), binding.container)
    }

    @Test
    fun aMissingViewIsNamedInTheError() {
        val root = inflate()
        val recycler = root.findViewById<android.view.View>(R.id.raceRecycler)!!
        (recycler.parent as ViewGroup).removeView(recycler)
        // With raceRecycler gone from the tree, binding has to fail at that view rather than
        // return a binding with a null list.
        val error = assertThrows(NullPointerException::class.java) { ProgramSheetBinder.invoke(root) }
        // The message is also passed as the assertion text, so a failed check shows what was
        // actually reported.
        assertTrue(error.message!!, error.message!!.endsWith("id/raceRecycler"))
    }
}
