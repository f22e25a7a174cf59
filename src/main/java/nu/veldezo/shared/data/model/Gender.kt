/*
 * Maps each gender to and from its lowercase JSON key and ties it to a string resource id used to
 * show a translated name.
 */
package nu.veldezo.shared.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import androidx.annotation.Keep
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

@Keep
@JsonClass(generateAdapter = false)
/**
 * A gender identity
 */
enum class Gender(val key: String, val translatedName: Int) {
    @Json(name = "male")
    MALE("male", translatedName = R.string.general_gender_male),

    @Json(name = "female")
    FEMALE("female", translatedName = R.string.general_gender_female),

    @Json(name = "other")
    OTHER("other", translatedName = R.string.general_gender_other);

    /**
     * An empty companion still gives Gender.Companion a place to hang extension functions.
     */
    companion object {}
}
