/*
 * Stand-in name: the Supabase client's serializer interface (io.github.jan.supabase.SupabaseSerializer,
 * served, supabase-kt), under the name the app's JSON converter (app.json.JsonConverter) implements.
 */
package app.lambda

typealias ResponseConverter = io.github.jan.supabase.SupabaseSerializer
