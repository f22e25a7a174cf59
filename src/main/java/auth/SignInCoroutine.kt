/*
 * Reads the Supabase auth status once and signs in anonymously only when there is no session and
 * auth is not still initializing. Each outcome is logged, and any exception is caught and logged
 * rather than rethrown to the caller.
 */
package auth

import io.github.jan.supabase.auth.status.SessionStatus
import logging.AppLogger

suspend fun signInCoroutine(authHolder: AuthWrapper) {
    try {
        // Maps the library status to Authenticated, InitializingState or NotAuthenticatedState;
        // any status other than authenticated or initializing counts as not signed in.
        val authState = authHolder.auth.state.value.let {
            when (it) {
                is SessionStatus.Authenticated -> Authenticated(it.session)
                is SessionStatus.Initializing -> InitializingState.INSTANCE
                else -> NotAuthenticatedState.INSTANCE
            }
        }

        when (authState) {
            is Authenticated -> {
                val session = authState.session
                AppLogger.d("Already signed into Supabase With UserId: ${session.user?.id}")
                return
            }
            InitializingState.INSTANCE -> {
                AppLogger.d("Supabase Auth is initializing")
                return
            }
            NotAuthenticatedState.INSTANCE -> {
                authHolder.auth.signInAnonymously()
            }
        }

        // Reached only when the anonymous sign-in call returned without throwing.
        AppLogger.d("New anonymous session created")
    } catch (e: Exception) {
        AppLogger.e("Error signing in to supabase: $e")
    }
}
