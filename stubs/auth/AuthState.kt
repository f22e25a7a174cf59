/*
 * Short member name under which the Supabase sign-in code (package auth) reads the Auth plugin's
 * session state: `state` is the served Auth's sessionStatus (io.github.jan-tennert.supabase
 * auth-kt 3.0).
 */
package auth

import io.github.jan.supabase.auth.Auth
import io.github.jan.supabase.auth.status.SessionStatus
import kotlinx.coroutines.flow.StateFlow

val Auth.state: StateFlow<SessionStatus> get() = sessionStatus
