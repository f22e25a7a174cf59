package auth

import app.api.ApiMoshi
import com.squareup.moshi.Moshi
import io.github.jan.supabase.storage.BucketApi
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * Reads the JSON that the Supabase calls of the elevation repository give back (the
 * fetch-elevation-data function's answer, the stored elevation files) with the app's Moshi.
 */
class SupabaseDecode(@PublishedApi internal val moshi: Moshi = ApiMoshi.moshi) {
    /** [json] as a [T], or null when it is the JSON null. */
    @OptIn(ExperimentalStdlibApi::class)
    inline fun <reified T> decode(json: String): T? = moshi.adapter<T>(typeOf<T>().javaType).fromJson(json)
}

/** The storage call under the name the elevation repository uses (the served storage-kt names it downloadAuthenticated). */
suspend fun BucketApi.download(path: String): ByteArray = downloadAuthenticated(path)
