/*
 * Short name under which the GPS-ping repository holds the Supabase client (io.github.jan-tennert
 * supabase-kt, served): a type alias of the real SupabaseClient.
 */
package backend

typealias BackendClient = io.github.jan.supabase.SupabaseClient
