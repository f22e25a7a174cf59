/*
 * A filter definition read from JSON and passed between Android components as a Parcelable.
 * writeToParcel writes fields in declaration order. Nullable non-string values get a 1/0 presence
 * flag before the value, and enums travel by name.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import app.display.ModelParcelCreator

@JsonClass(generateAdapter = true)
data class FilterOption(
    val key: String,
    val title: String? = null,
    val placeholder: String? = null,
    val input_type: FilterType,
    val options: List<TextOption>? = null,
    val min_value: Double? = null,
    val max_value: Double? = null,
    val button_title: String? = null,
    val screen: FilterScreenType? = null,
    val order: Int,
) : Parcelable {
    companion object {
        /**
         * Exposed as a JVM static field because Android looks up CREATOR on Parcelable classes by
         * that name.
         */
        @JvmField
        val CREATOR: Creator<FilterOption> = ModelParcelCreator(9) as Creator<FilterOption>
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Whatever reads this parcel has to consume the values in exactly this order and format.
        // Strings go in directly, since writeString accepts null.
        dest.writeString(key)
        dest.writeString(title)
        dest.writeString(placeholder)
        dest.writeString(input_type.name)
        // With two options this writes 1, then 2, then each item's own fields; a null list writes
        // just 0.
        options?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { option -> option.writeToParcel(dest, flags) }
        } ?: dest.writeInt(0)

        min_value?.let {
            dest.writeInt(1)
            dest.writeDouble(it)
        } ?: dest.writeInt(0)

        max_value?.let {
            dest.writeInt(1)
            dest.writeDouble(it)
        } ?: dest.writeInt(0)

        dest.writeString(button_title)
        screen?.let {
            dest.writeInt(1)
            dest.writeString(it.name)
        } ?: dest.writeInt(0)

        dest.writeInt(order)
    }

    // The names other screens read these fields under
    val inputType: FilterType get() = input_type
    val minValue: Double? get() = min_value
    val maxValue: Double? get() = max_value
    val buttonTitle: String? get() = button_title
    val screenType: FilterScreenType? get() = screen
}
