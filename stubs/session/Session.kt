/*
 * Short name under which the Supabase sign-in code holds a session: the Supabase client's
 * UserSession (io.github.jan-tennert.supabase auth-kt, served); a type alias of the real class.
 */
package session

typealias Session = io.github.jan.supabase.auth.user.UserSession
