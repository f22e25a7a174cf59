/*
 * Applies one register-screen update per action code. Some codes push view model state into the
 * views and others push field text back into the view model. Codes 0 and 9 toggle visibility,
 * codes 1, 2, 4, 6 and 7 set or clear an input layout's error, and codes 3, 5 and 8 write text
 * into inputs. Codes 10, 11 and every unmatched code store text in saved state, and code 12 hands
 * the email to setEmail. Every branch returns Unit.
 */
package app.lambda

import android.view.View
import callbacks.Callback
import country.Country
import nu.veldezo.shared.data.model.Gender
import nu.veldezo.sportid.register.MaterialRegisterFragment

class RegisterFieldObserver(
    private val fragment: MaterialRegisterFragment,
    private val action: Int,
) : Callback {

    override fun invoke(value: Any?): Any? {
        when (action) {
            0 -> {
                val ptVisible = value as Boolean
                // While true the button hides and the progress bar shows in its place.
                fragment.binding.registerButton.setVisibility(if (ptVisible) View.GONE else View.VISIBLE)
                fragment.binding.registerButtonProgress.setVisibility(if (ptVisible) View.VISIBLE else View.GONE)
                return Unit
            }

            1 -> {
                // A null value clears the error. Otherwise the value is taken as a string resource
                // id and resolved with getString. Codes 2, 4, 6 and 7 follow the same rule.
                val em = value as Int?
                fragment.binding.firstName.setError(em?.let { fragment.getString(it) })
                return Unit
            }

            2 -> {
                val em2 = value as Int?
                fragment.binding.lastName.setError(em2?.let { fragment.getString(it) })
                return Unit
            }

            3 -> {
                val email = value as String?
                fragment.binding.dateOfBirthInput.setText(email)
                return Unit
            }

            4 -> {
                val em3 = value as Int?
                fragment.binding.dateOfBirth.setError(em3?.let { fragment.getString(it) })
                return Unit
            }

            5 -> {
                val gender = value as Gender
                // The field shows getTranslatedName, not the raw gender value.
                fragment.binding.genderInput.setText(gender.getTranslatedName())
                return Unit
            }

            6 -> {
                val em4 = value as Int?
                fragment.binding.email.setError(em4?.let { fragment.getString(it) })
                return Unit
            }

            7 -> {
                val em5 = value as Int?
                fragment.binding.password.setError(em5?.let { fragment.getString(it) })
                return Unit
            }

            8 -> {
                val country = value as Country
                fragment.binding.nationalityInput.setText(country.countryName)
                return Unit
            }

            9 -> {
                val termsNlVisible = value as Boolean
                // true shows ageContainer, and false sets it to GONE so it takes no layout space.
                fragment.binding.ageContainer.setVisibility(if (termsNlVisible) View.VISIBLE else View.GONE)
                return Unit
            }

            10 -> {
                val firstName = value as String
                val registerViewModel = fragment.viewModel
                // save takes the value first and the key second, the reverse order of set in
                // CountryGenderMenuListener.
                registerViewModel.savedStateHandle.save(firstName, "first_name")
                return Unit
            }

            11 -> {
                val lastName = value as String
                val registerViewModel2 = fragment.viewModel
                registerViewModel2.savedStateHandle.save(lastName, "last_name")
                return Unit
            }

            12 -> {
                val email2 = value as String
                // Unlike the other text fields, the email goes through the view model's setEmail
                // rather than straight into saved state.
                fragment.viewModel.setEmail(email2)
                return Unit
            }

            else -> {
                // Any code not matched above, including negative codes, lands here and casts the
                // value to String.
                val password = value as String
                val registerViewModel3 = fragment.viewModel
                registerViewModel3.savedStateHandle.save(password, "password")
                return Unit
            }
        }
    }
}
