package app.viewer

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/** The ticket viewer's info dialog: who sent the ticket shown and who holds it. */
class InfoDialogFragment : DialogFragment() {

    var ticketImage: TicketImage? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val image = ticketImage
        // Rebuilt after a process restart the ticket is gone, so the dialog closes at once.
        if (image == null) dismissAllowingStateLoss()
        return AlertDialog.Builder(requireContext())
            .setTitle(image?.item?.purchasedItem?.item?.name)
            .setMessage(if (image == null) "" else "${image.sender} \u2192 ${image.receiver}")
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }

    companion object {
        fun newInstance(ticketImage: TicketImage): InfoDialogFragment =
            InfoDialogFragment().also { it.ticketImage = ticketImage }
    }
}
