package forgotpassword

import android.view.View
import si.FragmentVeldezoForgotPasswordBinding

/** The Veldezo forgot-password form's binding of its view (bind(View) as a function). */
object SportunityForgotPasswordBinder : (View) -> FragmentVeldezoForgotPasswordBinding {
    override fun invoke(view: View): FragmentVeldezoForgotPasswordBinding = FragmentVeldezoForgotPasswordBinding.bind(view)
}
