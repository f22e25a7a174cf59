/*
 * Stand-in name: Material's MaterialAlertDialogBuilder (served, com.google.android.material.dialog)
 * under the short (minified) name the route map calls, its minified members handing on:
 * c = setIcon (the second argument, a tint, is not used), i = setTitle, d = setMessage,
 * g = setPositiveButton, e = setNegativeButton (no listener), k = show.
 */
package B5

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class a_2(context: Context) : MaterialAlertDialogBuilder(context) {
    fun c(iconRes: Int, tint: Any?): a_2 = apply { setIcon(iconRes) }
    fun i(titleRes: Int): a_2 = apply { setTitle(titleRes) }
    fun d(messageRes: Int): a_2 = apply { setMessage(messageRes) }
    fun g(textRes: Int, listener: (DialogInterface, Int) -> Unit): a_2 =
        apply { setPositiveButton(textRes) { dialog, which -> listener(dialog, which) } }
    fun e(textRes: Int): a_2 = apply { setNegativeButton(textRes, null) }
    fun k(): AlertDialog = show()
}
