/*
 * Short names under which the GPS-ping repository reaches Supabase's PostgREST plugin
 * (io.github.jan-tennert postgrest-kt, served): TableQuery = the real PostgrestQueryBuilder of one
 * table, databasePlugin() = the client's installed Postgrest plugin.
 */
package backend.database

import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.Postgrest
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.query.PostgrestQueryBuilder

typealias TableQuery = PostgrestQueryBuilder

fun SupabaseClient.databasePlugin(): Postgrest = postgrest
