/*
 * Short name under which the Supabase sign-in code imports the Supabase client's Auth plugin
 * (io.github.jan-tennert.supabase auth-kt, served): a type alias of the real class.
 */
package authclient

typealias Auth = io.github.jan.supabase.auth.Auth
