package result

import nu.veldezo.shared.data.model.NetworkError

/**
 * The outcome of a SportID sign-in, as the login screen handles it.
 */
sealed class LoginResult

/** Signed in; the token is stored. */
object LoginSuccess : LoginResult()

/** The account exists but its e-mail is not verified yet (the service answered 403). */
data class EmailResult(val email: String) : LoginResult()

/** Sign-in failed; the error, when there is one, is shown to the user. */
data class LoginError(val error: NetworkError?) : LoginResult()
