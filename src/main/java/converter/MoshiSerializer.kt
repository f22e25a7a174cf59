package converter

import com.squareup.moshi.Moshi
import io.github.jan.supabase.SupabaseSerializer
import kotlin.reflect.KType
import kotlin.reflect.javaType

/**
 * The Supabase client's serializer over the app's Moshi, so rows sent to and read from Supabase
 * (e.g. the gps_pings table) use the same JSON adapters as the REST API. [kind] is the variant the
 * app's provider builds (3 = the Supabase client's); all variants serialize alike.
 */
class MoshiSerializer(private val moshi: Moshi, private val kind: Int = 3) : SupabaseSerializer {

    @OptIn(ExperimentalStdlibApi::class)
    override fun <T : Any> encode(type: KType, value: T): String = moshi.adapter<T>(type.javaType).toJson(value)

    @OptIn(ExperimentalStdlibApi::class)
    override fun <T : Any> decode(type: KType, value: String): T =
        moshi.adapter<T>(type.javaType).fromJson(value) ?: error("Expected a value of $type, but the JSON was null")
}
