/*
 * Handles clicks on the register screen by action code. Code 0 finishes the host activity when
 * there is one, and code 1 calls the view model's register. Any other code first calls b_2.J with
 * the fragment and the clicked view. It then passes the context, the fragment, a date and a
 * RegisterFragmentCallback with action 4 to d_2.A.
 */
package app.lambda

import android.view.View
import java.util.Date
import nu.veldezo.sportid.register.MaterialRegisterFragment

class RegisterClickListener(
    private val fragment: MaterialRegisterFragment,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val activity = fragment.activity
                if (activity != null) {
                    activity.finish()
                }
            }

            1 -> {
                fragment.viewModel.register()
            }

            else -> {
                // view!! throws when the click arrives with a null view.
                android.support.v4.media.session.b_2.J(fragment, view!!)
                val context = fragment.requireContext()
                // When no date of birth is stored, the current Date is used.
                val dateOfBirth = fragment.viewModel.dateOfBirth.current() as String?
                val date = dateOfBirth?.let { com.google.common.util.concurrent.b_2.z(it) } ?: Date()
                com.bumptech.glide.d_2.A(context, fragment, date, RegisterFragmentCallback(fragment, 4))
            }
        }
    }
}
