/*
 * Holds two nullable strings for one image, with the JSON key 280x280 read into x280.
 */
package nu.veldezo.shared.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
/**
 * Various sizes of an image
 */
data class Images(
    val thumbnail: String?,

    @Json(name = "280x280")
    val x280: String?
) : Parcelable
