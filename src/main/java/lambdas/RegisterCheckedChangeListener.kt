package lambdas

import android.widget.CompoundButton
import nu.veldezo.sportid.register.VeldezoRegisterFragment

/**
 * The SportID register form's check boxes; kind picks the box: 0 the newsletter, 1 the terms and
 * conditions, any other the age permission.
 */
class RegisterCheckedChangeListener(val fragment: VeldezoRegisterFragment, val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> fragment.viewModel.setNewsletter(isChecked)
            1 -> fragment.viewModel.setTermsConditions(isChecked)
            else -> fragment.viewModel.formValues.set(isChecked, "age_permission")
        }
    }
}
