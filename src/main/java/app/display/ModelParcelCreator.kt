/*
 * Rebuilds one of several model types from a Parcel, with each creator instance fixed to one kind
 * number. Parcel reads are positional, so each branch must consume that type's fields in exactly
 * the order they were written. createFromParcel and newArray map the same numbers to the same
 * types and must change together.
 */
package app.display

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import nu.veldezo.event_core.data.model.AgeFilter
import nu.veldezo.event_core.data.model.DateFilter
import nu.veldezo.event_core.data.model.DistanceFilter
import nu.veldezo.event_core.data.model.FilterOption
import nu.veldezo.event_core.data.model.FilterScreenType
import nu.veldezo.event_core.data.model.FilterType
import nu.veldezo.event_core.data.model.GenderFilter
import nu.veldezo.event_core.data.model.Icon
import nu.veldezo.event_core.data.model.NoFilter
import nu.veldezo.event_core.data.model.OtherFilter
import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.event_core.data.model.SearchFilter
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.data.model.SportFilter
import nu.veldezo.event_core.data.model.StatusFilter
import nu.veldezo.event_core.data.model.TextOption

// Creator shared by several parcelable types; [kind] selects which type is read.
class ModelParcelCreator(val kind: Int) : Parcelable.Creator<Any> {

    override fun createFromParcel(source: Parcel): Any {
        // Kinds 0 through 18 pick a type; any other number, including a negative one, falls
        // through to a TextOption built from two non-null strings.
        return when (kind) {
            0 -> {
                // Singleton objects have no fields, but one int is still read and discarded to
                // move past it; kinds 2, 3, 4, 5, 7, 8, 11, 12, 15 and 17 do the same.
                source.readInt()
                NoFilter
            }
            // The text has no null check, so a null string gives a SearchFilter holding null.
            1 -> SearchFilter(source.readString())
            2 -> {
                source.readInt()
                DateFilter
            }
            3 -> {
                source.readInt()
                DistanceFilter
            }
            4 -> {
                source.readInt()
                GenderFilter
            }
            5 -> {
                source.readInt()
                AgeFilter
            }
            6 -> {
                // Sport.valueOf throws IllegalArgumentException for an unknown name, and a null
                // string fails at the non-null assertion.
                SportFilter(Sport.valueOf(source.readString()!!))
            }
            7 -> {
                source.readInt()
                StatusFilter
            }
            8 -> {
                source.readInt()
                OtherFilter
            }
            9 -> {
                // Fields are read in constructor order: a required string, two nullable strings, a
                // FilterType by name, flag-prefixed optional values, another nullable string and a
                // closing int.
                FilterOption(
                    source.readString()!!,
                    source.readString(),
                    source.readString(),
                    FilterType.valueOf(source.readString()!!),
                    if (source.readInt() == 0) null else {
                        // A count follows a non-zero flag, so flag 1 with count 0 gives an empty
                        // list, not null; count 2 reads two TextOption records.
                        val count = source.readInt()
                        ArrayList<TextOption>(count).also { options ->
                            repeat(count) {
                                // Each option is read through TextOption's parcelize creator,
                                // which consumes that option's fields before the next pass.
                                parcelableCreator<TextOption>().createFromParcel(source).let(options::add)
                            }
                        }
                    },
                    if (source.readInt() == 0) null else source.readDouble(),
                    if (source.readInt() == 0) null else source.readDouble(),
                    source.readString(),
                    if (source.readInt() == 0) null else FilterScreenType.valueOf(source.readString()!!),
                    source.readInt(),
                )
            }
            10 -> {
                ArticleAction(
                    source.readLong(),
                )
            }
            11 -> {
                source.readInt()
                PlainAction
            }
            12 -> {
                source.readInt()
                GlobalLiveTracking
            }
            13 -> {
                // The two longs are read in constructor order, so a swapped write order would swap
                // the values.
                LiveTracking(
                    source.readLong(),
                    source.readLong(),
                )
            }
            14 -> {
                ParticipantDetail(
                    source.readLong(),
                )
            }
            15 -> {
                source.readInt()
                FlatAction
            }
            16 -> {
                // The second long is optional behind an int flag: reading 5L then 0 gives
                // RankingsWithId(5, null), while 5L, 1, 9L gives RankingsWithId(5, 9).
                RankingsWithId(
                    source.readLong(),
                    if (source.readInt() == 0) null else source.readLong(),
                )
            }
            17 -> {
                source.readInt()
                EmptyAction
            }
            // The icon is a flag followed by an enum name, the third string is nullable without a
            // flag, and the last double is present for any non-zero flag.
            18 -> Poi(
                source.readString()!!,
                if (source.readInt() == 0) null else Icon.valueOf(source.readString()!!),
                source.readString(),
                source.readString()!!,
                source.readDouble(),
                source.readDouble(),
                if (source.readInt() != 0) source.readDouble() else null,
            )
            else -> TextOption(source.readString()!!, source.readString()!!)
        }
    }

    /**
     * The unchecked cast succeeds at runtime because JVM arrays are covariant; storing an element
     * of another type into the result throws ArrayStoreException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> {
        // Branches match by value, so listing 10 before 9 changes nothing.
        return when (kind) {
            0 -> arrayOfNulls<NoFilter>(size)
            1 -> arrayOfNulls<SearchFilter>(size)
            2 -> arrayOfNulls<DateFilter>(size)
            3 -> arrayOfNulls<DistanceFilter>(size)
            4 -> arrayOfNulls<GenderFilter>(size)
            5 -> arrayOfNulls<AgeFilter>(size)
            6 -> arrayOfNulls<SportFilter>(size)
            7 -> arrayOfNulls<StatusFilter>(size)
            8 -> arrayOfNulls<OtherFilter>(size)
            10 -> arrayOfNulls<ArticleAction>(size)
            9 -> arrayOfNulls<FilterOption>(size)
            11 -> arrayOfNulls<PlainAction>(size)
            12 -> arrayOfNulls<GlobalLiveTracking>(size)
            13 -> arrayOfNulls<LiveTracking>(size)
            14 -> arrayOfNulls<ParticipantDetail>(size)
            15 -> arrayOfNulls<FlatAction>(size)
            16 -> arrayOfNulls<RankingsWithId>(size)
            17 -> arrayOfNulls<EmptyAction>(size)
            18 -> arrayOfNulls<Poi>(size)
            else -> arrayOfNulls<TextOption>(size)
        } as Array<Any?>
    }
}
