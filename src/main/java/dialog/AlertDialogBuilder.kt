package dialog

import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

/**
 * Builds and shows the app's confirmation dialogs: a tinted icon, a title, a message and up to
 * two buttons given as string resources.
 */
class AlertDialogBuilder(private val context: Context) {
    private val builder = AlertDialog.Builder(context)

    fun setIcon(iconRes: Int, tint: Int): AlertDialogBuilder {
        val icon = ContextCompat.getDrawable(context, iconRes)?.mutate()
        icon?.setTintList(ColorStateList.valueOf(tint))
        builder.setIcon(icon)
        return this
    }

    fun setTitle(titleRes: Int): AlertDialogBuilder {
        builder.setTitle(titleRes)
        return this
    }

    fun setMessage(messageRes: Int): AlertDialogBuilder {
        builder.setMessage(messageRes)
        return this
    }

    fun setPositiveButton(textRes: Int, listener: DialogInterface.OnClickListener? = null): AlertDialogBuilder {
        builder.setPositiveButton(textRes, listener)
        return this
    }

    /** The negative button only closes the dialog unless a listener is given. */
    fun setNegativeButton(textRes: Int, listener: DialogInterface.OnClickListener? = null): AlertDialogBuilder {
        builder.setNegativeButton(textRes, listener)
        return this
    }

    fun show(): AlertDialog = builder.show()

    /** An icon left in its own colours when [tint] is null (the QR scanner's camera rationale). */
    fun setIcon(iconRes: Int, tint: Int?): AlertDialogBuilder {
        if (tint != null) return setIcon(iconRes, tint)
        builder.setIcon(iconRes)
        return this
    }

    fun setNegativeButton(text: CharSequence, listener: DialogInterface.OnClickListener? = null): AlertDialogBuilder {
        builder.setNegativeButton(text, listener)
        return this
    }
}
