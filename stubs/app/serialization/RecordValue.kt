/* The realtime record value (a Supabase realtime presence's "state": a JSON object; kotlinx-serialization-json, served) under the name app/ranking/ResultMapper.kt (kind 3) describes. */
package app.serialization

typealias RecordValue = kotlinx.serialization.json.JsonObject
