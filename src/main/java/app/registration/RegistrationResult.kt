package app.registration

/**
 * What a successful registration leads to: signed in at once, or a mail to verify first.
 */
sealed class RegistrationResult {
    object Completed : RegistrationResult()

    data class EmailVerificationRequired(val email: String) : RegistrationResult()
}
