package listener

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.eventalert.EventAlertDialog

/**
 * Click on one of the buttons of an [EventAlertDialog]: hands the tap to the listener set for that
 * button (as an AlertDialog's own buttons do) and then closes the dialog. [kind] tells the control:
 * 0 = button2 and 2 = button3 (the extra buttons, [EventAlertDialog.extraListener]),
 * 1 = button1 (neutral), 3 = negative, 4 = positive.
 */
class AlertButtonClickListener(
    private val alert: EventAlertDialog,
    private val dialog: AlertDialog,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val (listener, which) = when (kind) {
            1 -> alert.neutralListener to DialogInterface.BUTTON_NEUTRAL
            3 -> alert.negativeListener to DialogInterface.BUTTON_NEGATIVE
            4 -> alert.positiveListener to DialogInterface.BUTTON_POSITIVE
            else -> alert.extraListener to DialogInterface.BUTTON_NEUTRAL
        }
        (listener as? DialogInterface.OnClickListener)?.onClick(dialog, which)
        dialog.dismiss()
    }
}
