/*
 * Short names under which the Supabase sign-in code reads the Auth plugin's session states
 * (io.github.jan-tennert.supabase auth-kt, served): type aliases of the real SessionStatus cases.
 */
package authstatus

import io.github.jan.supabase.auth.status.SessionStatus

typealias SessionAuthenticated = SessionStatus.Authenticated
typealias SessionInitializing = SessionStatus.Initializing
