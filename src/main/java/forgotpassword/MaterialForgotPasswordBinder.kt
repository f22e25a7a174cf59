package forgotpassword

import android.view.View
import si.FragmentMaterialForgotPasswordBinding

/** The Material forgot-password form's binding of its view (bind(View) as a function). */
object MaterialForgotPasswordBinder : (View) -> FragmentMaterialForgotPasswordBinding {
    override fun invoke(view: View): FragmentMaterialForgotPasswordBinding = FragmentMaterialForgotPasswordBinding.bind(view)
}
