package dialogs

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Builds and shows the app's confirmation dialogs (a Material alert dialog): an optional icon,
 * tinted when a tint is given, a title, a message and up to two buttons; the negative button only
 * closes the dialog unless a listener is given.
 */
class DialogBuilder(val context: Context) {
    private val builder = MaterialAlertDialogBuilder(context)

    fun setIcon(iconRes: Int, tint: Int?): DialogBuilder = apply {
        val icon = ContextCompat.getDrawable(context, iconRes)?.mutate()
        if (icon != null && tint != null) {
            icon.setTint(tint)
        }
        builder.setIcon(icon)
    }

    fun setTitle(titleRes: Int): DialogBuilder = apply { builder.setTitle(titleRes) }

    fun setMessage(messageRes: Int): DialogBuilder = apply { builder.setMessage(messageRes) }

    fun setPositiveButton(textRes: Int, listener: DialogInterface.OnClickListener?): DialogBuilder =
        apply { builder.setPositiveButton(textRes, listener) }

    fun setNegativeButton(textRes: Int, listener: DialogInterface.OnClickListener? = null): DialogBuilder =
        apply { builder.setNegativeButton(textRes, listener) }

    fun show(): AlertDialog = builder.show()
}
