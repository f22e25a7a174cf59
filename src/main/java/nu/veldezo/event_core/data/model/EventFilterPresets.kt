package nu.veldezo.event_core.data.model

import android.os.Parcel
import android.os.Parcelable
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

/*
 * The presets of [EventFilterPreset]: seven fixed ones and two that carry a country or a sport.
 * Each is Parcelable by hand (navigation arguments carry them); a fixed preset reads back as itself.
 */

/** Events of today that have not finished. */
object TodayPreset : EventFilterPreset(R.string.event_filter_preset_today) {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = Unit
    @JvmField val CREATOR = objectCreator(this)
}

/** Events from tomorrow on, soonest first. */
object UpcomingPreset : EventFilterPreset(R.string.event_filter_preset_upcoming) {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = Unit
    @JvmField val CREATOR = objectCreator(this)
}

/** Finished events, latest first. */
object FinishedPreset : EventFilterPreset(R.string.event_filter_preset_finished) {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = Unit
    @JvmField val CREATOR = objectCreator(this)
}

/** Every event, latest first. */
object AllPreset : EventFilterPreset(R.string.event_filter_preset_all) {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = Unit
    @JvmField val CREATOR = objectCreator(this)
}

/** Events of the current month. */
object CurrentMonthPreset : EventFilterPreset(R.string.event_filter_preset_current_month) {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = Unit
    @JvmField val CREATOR = objectCreator(this)
}

/** Events running now. */
object LivePreset : EventFilterPreset(R.string.event_filter_preset_live) {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = Unit
    @JvmField val CREATOR = objectCreator(this)
}

/** Events of the last seven days. */
object RecentPreset : EventFilterPreset(R.string.event_filter_preset_recent) {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = Unit
    @JvmField val CREATOR = objectCreator(this)
}

/** Events in the country with this ISO alpha-2 code. */
data class CountryPreset(val countryCode: String) : EventFilterPreset(R.string.event_filter_preset_country) {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(countryCode)

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<CountryPreset> {
            override fun createFromParcel(source: Parcel) = CountryPreset(source.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<CountryPreset>(size)
        }
    }
}

/** Events of one sport; titled with the sport's name. */
data class SportPreset(val sport: Sport) : EventFilterPreset(sport.nameRes) {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(sport.name)

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<SportPreset> {
            override fun createFromParcel(source: Parcel) = SportPreset(Sport.valueOf(source.readString()!!))
            override fun newArray(size: Int) = arrayOfNulls<SportPreset>(size)
        }
    }
}

/** The creator of a fixed preset: it reads back as the one instance. */
private fun <T : EventFilterPreset> objectCreator(instance: T): Parcelable.Creator<T> =
    object : Parcelable.Creator<T> {
        override fun createFromParcel(source: Parcel): T = instance
        @Suppress("UNCHECKED_CAST")
        override fun newArray(size: Int): Array<T?> = java.lang.reflect.Array.newInstance(instance.javaClass, size) as Array<T?>
    }

// The names under which other screens use these presets.
typealias TodayFilterPreset = TodayPreset
typealias FinishedFilterPreset = FinishedPreset
typealias CountryFilterPreset = CountryPreset
/** The all-events preset: the default of the events list and the events map. */
typealias AllEventsPreset = AllPreset
typealias SortPreset = AllPreset
typealias DefaultEventFilterPreset = AllPreset
/** The events map's default preset (the map's "all events"), as the timeline's collector compares with it. */
typealias DefaultEventsPreset = AllPreset
typealias UpcomingFilterPreset = UpcomingPreset
typealias SportFilterPreset = SportPreset
/** The preset of a place: a country. */
typealias LocationFilterPreset = CountryPreset
