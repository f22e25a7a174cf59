package markers

import android.content.Context
import app.dialogs.RouteMapUtils
import com.google.android.gms.maps.model.BitmapDescriptor
import nu.veldezo.event_core.data.model.Sport

/** The map pin of an event by its sport, drawn light when [selected] (RouteMapUtils draws it). */
fun Context.createSportMarker(sport: Sport, selected: Boolean): BitmapDescriptor =
    RouteMapUtils.createSportMarker(this, sport, selected)

/** The same pin, with the context as first argument. */
@JvmName("createSportMarkerFor")
fun createSportMarker(context: Context, sport: Sport, selected: Boolean): BitmapDescriptor =
    RouteMapUtils.createSportMarker(context, sport, selected)
