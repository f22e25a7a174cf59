package nu.veldezo.event_core.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

// The kinds of filter a filter screen can hold, as the shared parcel creator
// (app.display.ModelParcelCreator kinds 0 to 8) reads them back: the search text and the sport
// carry a value, the others are single instances.

@Parcelize
object NoFilter : Parcelable

@Parcelize
data class SearchFilter(val query: String?) : Parcelable

@Parcelize
object DateFilter : Parcelable

@Parcelize
object DistanceFilter : Parcelable

@Parcelize
object GenderFilter : Parcelable

@Parcelize
object AgeFilter : Parcelable

@Parcelize
data class SportFilter(val sport: Sport) : Parcelable

@Parcelize
object StatusFilter : Parcelable

@Parcelize
object OtherFilter : Parcelable
