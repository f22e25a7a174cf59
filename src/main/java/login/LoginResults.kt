package login

/** The sign-in outcomes, under the names the login coroutine imports. */
typealias LoginSuccess = result.LoginSuccess
typealias LoginForbidden = result.EmailResult
typealias LoginError = result.LoginError
