package nu.veldezo.sportid.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Parcelable
import android.util.Patterns
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.auth.AuthViewModel
import app.auth.IndexedIntArray

import org.koin.androidx.viewmodel.ext.android.getActivityViewModel

// Helpers of the SportID login forms (Material and Veldezo designs).

/** The AuthViewModel of the hosting login activity (from Koin), so the form and the activity share it. */
@Suppress("UNUSED_PARAMETER")
fun Fragment.provideLoginViewModel(args: Bundle?): AuthViewModel = getActivityViewModel()

/** The customization the caller sent with the screen ("extra_customization"); an empty one if none. */
@Suppress("UNCHECKED_CAST")
fun <T : Parcelable> Fragment.config(): T =
    (arguments?.getParcelable<IndexedIntArray>("extra_customization") ?: IndexedIntArray(null, null)) as T

fun String.isValidEmail(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()

fun TextView.clearError() {
    error = null
}

/** Shows [menuRes] as a popup at [anchor]; choosing an item runs [onItemClick]. */
fun popupMenu(activity: Activity, menuRes: Int, anchor: View, onItemClick: () -> Unit) {
    PopupMenu(activity, anchor).apply {
        inflate(menuRes)
        setOnMenuItemClickListener {
            onItemClick()
            true
        }
    }.show()
}

/** Outlines every view of the form, to check the layout by eye. */
fun Fragment.activateLayoutDebug() {
    fun outline(view: View) {
        view.foreground = GradientDrawable().apply { setStroke(1, Color.MAGENTA) }
        if (view is ViewGroup) for (i in 0 until view.childCount) outline(view.getChildAt(i))
    }
    outline(requireView())
}

/** Intents between the SportID screens. */
object FoundationIntent {
    fun forgotPassword(context: Context) {
        context.startActivity(
            Intent().setClassName(context, "nu.veldezo.sportid.password.forgot.ForgotPasswordActivity")
        )
    }
}
