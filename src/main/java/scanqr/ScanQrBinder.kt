/*
 * Turns the scan screen's inflated root view into a FragmentScanQrBinding. It looks up five child
 * views by id through e_2.i, casts each one to its widget type and checks them in a fixed order:
 * back, content, loadingIndicator, loadingOverlay, scanner. The first missing view stops binding
 * with a NullPointerException that carries that id's resource name. The root itself is then cast
 * to FrameLayout and wrapped together with the five children.
 */
package scanqr

import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.FragmentScanQrBinding
import com.journeyapps.barcodescanner.BarcodeView
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import e5.e_2
import nu.veldezo.event_core.components.EventActionButton

object ScanQrBinder : (View) -> FragmentScanQrBinding {

    override fun invoke(p1: View): FragmentScanQrBinding {
        val binding = p1
        // A view that exists under this id but has a different type fails here with a
        // ClassCastException, not with the null check below.
        val back = e_2.i(R.id.back, binding) as EventActionButton?
        if (back == null) {
            val missingId =
                p1.resources.getResourceName(R.id.back)
            // getResourceName turns the numeric id into its package:type/name form, so the message
            // points at the layout entry.
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        // This id comes from the subscaleview library's R class, not the app's, so the layout must
        // use that shared id.
        val content = e_2.i(
            com.davemorrissey.labs.subscaleview.R.id.content,
            binding
        ) as ConstraintLayout?
        if (content == null) {
            val missingId =
                p1.resources.getResourceName(com.davemorrissey.labs.subscaleview.R.id.content)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val loadingIndicator = e_2.i(
            R.id.loadingIndicator,
            binding
        ) as ProgressBar?
        if (loadingIndicator == null) {
            val missingId =
                p1.resources.getResourceName(R.id.loadingIndicator)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val loadingOverlay = e_2.i(
            R.id.loadingOverlay,
            binding
        ) as FrameLayout?
        if (loadingOverlay == null) {
            val missingId =
                p1.resources.getResourceName(R.id.loadingOverlay)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val scanner = e_2.i(R.id.scanner, binding) as BarcodeView?
        if (scanner == null) {
            val missingId =
                p1.resources.getResourceName(R.id.scanner)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        // The root view must itself be a FrameLayout; any other root type makes this cast throw.
        return FragmentScanQrBinding(
            binding as FrameLayout, back, content,
            loadingIndicator, loadingOverlay, scanner
        )
    }
}
