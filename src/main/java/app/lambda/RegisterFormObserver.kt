/*
 * One observer class serves every form binding on the register screen, and the kind fixed at
 * construction picks the branch. Kinds 0, 2 and any value above 12 write text into the view
 * model's form values. Kind 1 sets the email. The remaining kinds push view-model state back into
 * the bound views as texts, errors or visibility.
 */
package app.lambda

import android.view.View
import country.Country
import nu.veldezo.shared.data.model.Gender
import nu.veldezo.sportid.register.VeldezoRegisterFragment

class RegisterFormObserver(val fragment: VeldezoRegisterFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Each branch casts p1 without checking. A value of another type, or null for a non-null
        // cast, throws, so each instance must be registered on a source of the matching type.
        when (this.kind) {
            0 -> {
                val string = p1 as String
                // The value is stored under the "last_name" key; kinds 2 and the fallback use
                // "password" and "first_name" in the same way.
                this.fragment.viewModel.formValues.set(string, "last_name")
            }
            1 -> {
                val string = p1 as String
                this.fragment.viewModel.setEmail(string)
            }
            2 -> {
                val string = p1 as String
                this.fragment.viewModel.formValues.set(string, "password")
            }
            3 -> {
                // swap the register button for a progress bar while loading
                val isLoading = p1 as Boolean
                // The two visibilities are always opposite, so exactly one of the button and the
                // spinner is shown.
                this.fragment.binding.registerButton.visibility = if (!isLoading) View.VISIBLE else View.GONE
                this.fragment.binding.registerButtonProgress.visibility = if (isLoading) View.VISIBLE else View.GONE
            }
            4 -> {
                // The cast is to a nullable Int, so a null error value passes through unchanged to
                // setError.
                val n = p1 as Int?
                this.fragment.binding.firstName.setError(n)
            }
            5 -> {
                val n = p1 as Int?
                this.fragment.binding.lastName.setError(n)
            }
            6 -> {
                // The nullable cast lets a null date reach setText.
                this.fragment.binding.dateOfBirth.setText(p1 as String?)
            }
            7 -> {
                val n = p1 as Int?
                this.fragment.binding.dateOfBirth.setError(n)
            }
            8 -> {
                val gender = p1 as Gender
                // The input shows the gender's translated name, not the enum constant.
                this.fragment.binding.gender.setText(gender.translatedName)
            }
            9 -> {
                val n = p1 as Int?
                this.fragment.binding.email.setError(n)
            }
            10 -> {
                val n = p1 as Int?
                this.fragment.binding.password.setError(n)
            }
            11 -> {
                val country = p1 as Country
                this.fragment.binding.nationality.setText(country.getCountryName())
            }
            12 -> {
                val boolean = p1 as Boolean
                // Visible when the flag is true, GONE otherwise, so a hidden age section takes no
                // layout space.
                this.fragment.binding.ageContainer.visibility = if (boolean) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            else -> {
                // The fallback catches every kind not listed above, for example 13, and treats it
                // as the first-name field.
                val string = p1 as String
                this.fragment.viewModel.formValues.set(string, "first_name")
            }
        }
    }
}
