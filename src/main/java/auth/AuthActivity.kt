package auth

/**
 * Base of the SportID password screens (forgot and change password): the same base as the login
 * and registration screens.
 */
abstract class AuthActivity : BaseActivity()
