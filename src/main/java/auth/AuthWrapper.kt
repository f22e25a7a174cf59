package auth

import io.github.jan.supabase.auth.Auth

/**
 * Holds the Auth client that signInCoroutine reads state from and signs in with.
 */
class AuthWrapper(val auth: Auth) {
    /** Makes sure there is a Supabase session: signs in anonymously unless signed in already. */
    suspend fun refreshSession() = signInCoroutine(this)
}
