/*
 * RegisterCallable produces on demand one of three values for RegisterActivity, chosen by index.
 * Indexes 0 and 1 take the object returned for the activity's content root and set on it an error
 * message, a close icon, a colour filter from the colorError attribute and auto-hide. The two
 * differ only in message text: terms required versus age condition required. Any other index
 * returns the Customization from the launch intent's "extra_customization" extra, or
 * Customization(null, null) when that extra is absent.
 */
package app.lambda

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import customization.Customization
import nu.veldezo.sportid.register.RegisterActivity
import provider.Factory

class RegisterCallable(
    val activity: RegisterActivity,
    val index: Int
) : Factory {
    override fun create(): Any {
        return when (index) {
            0 -> {
                com.bumptech.glide.e_2.k(activity.findViewById<View>(android.R.id.content) as ViewGroup).apply {
                    showMessage(activity.getString(R.string.register_terms_and_conditions_error_required))
                    setCloseIcon()
                    (binding.icon as ImageView).setColorFilter(android.support.v4.media.session.b_2.C(activity, com.davemorrissey.labs.subscaleview.R.attr.colorError))
                    autoHide = true
                }
            }
            1 -> {
                com.bumptech.glide.e_2.k(activity.findViewById<View>(android.R.id.content) as ViewGroup).apply {
                    showMessage(activity.getString(R.string.register_age_condition_required))
                    setCloseIcon()
                    (binding.icon as ImageView).setColorFilter(android.support.v4.media.session.b_2.C(activity, com.davemorrissey.labs.subscaleview.R.attr.colorError))
                    autoHide = true
                }
            }
            else -> activity.intent.getParcelableExtra<Customization>("extra_customization") ?: Customization(null, null)
        }
    }
}
