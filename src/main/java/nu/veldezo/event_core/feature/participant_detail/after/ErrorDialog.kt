package nu.veldezo.event_core.feature.participant_detail.after

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** A dialog with an error message of the participant detail and an OK button. */
class ErrorDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(requireArguments().getString(ARG_MESSAGE))
            .setPositiveButton(android.R.string.ok, null)
            .create()

    companion object {
        const val ARG_MESSAGE = "message"
        const val TAG = "participant_detail_error"

        /** Shows [message] in a dialog over the fragments of [fragmentManager]. */
        fun show(fragmentManager: FragmentManager, message: String) {
            ErrorDialog().apply {
                arguments = Bundle().apply { putString(ARG_MESSAGE, message) }
            }.show(fragmentManager, TAG)
        }
    }
}
