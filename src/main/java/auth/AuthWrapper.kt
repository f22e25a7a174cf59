package auth

import authclient.Auth

/**
 * Holds the Auth client that signInCoroutine reads state from and signs in with.
 */
class AuthWrapper(val auth: Auth)
