/*
 * Maps two-letter continent codes to enum constants, each carrying that code as key and a string
 * resource id for its display name.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

enum class Continent(val key: String, val nameRes: Int) {

    @Json(name = "AF") AFRICA("AF", R.string.continent_africa),
    @Json(name = "EU") EUROPE("EU", R.string.continent_europe),
    @Json(name = "AS") ASIA("AS", R.string.continent_asia),
    @Json(name = "OC") OCEANIA("OC", R.string.continent_oceania),
    @Json(name = "SA") SOUTH_AMERICA("SA", R.string.continent_south_america),
    @Json(name = "NA") NORTH_AMERICA("NA", R.string.continent_north_america),
    @Json(name = "AN") ANTARCTICA("AN", R.string.continent_antarctica);
}
