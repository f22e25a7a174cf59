/*
 * Handles the register screen's three button clicks, chosen by kind. Kind 0 submits registration
 * through the view model, and kind 1 closes the hosting activity. Any other kind opens the
 * date-of-birth flow and passes a callback built with kind 1.
 */
package lambdas

import android.support.v4.media.session.b_2
import android.view.View
import com.bumptech.glide.d_2
import app.analytics.AnalyticsEvent
import nu.veldezo.sportid.register.VeldezoRegisterFragment
import java.util.Date

class RegisterClickListener(val fragment: VeldezoRegisterFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (this.kind) {
            0 -> {
                this.fragment.viewModel.register()
            }
            1 -> {
                // getActivity may be null once the fragment is detached; the click then does
                // nothing.
                val activity = this.fragment.getActivity()
                if (activity != null) {
                    activity.finish()
                }
            }
            else -> {
                this.fragment.analytics.track(AnalyticsEvent("registration_click_date_of_birth", 16))
                b_2.J(this.fragment, view)
                val requireContext = this.fragment.requireContext()
                val string = this.fragment.viewModel.dateOfBirth.value
                // fall back to today when no date is set or it cannot be parsed
                val date = (if (string == null) {
                    null
                } else {
                    com.google.common.util.concurrent.b_2.z(string)
                }) ?: Date()
                // The context, fragment, starting date and a RegisterCallback of kind 1 are handed
                // on together. That callback is what receives the result.
                d_2.A(requireContext, this.fragment, date, RegisterCallback(this.fragment, 1))
            }
        }
    }
}
