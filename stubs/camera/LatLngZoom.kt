/*
 * Stand-in name: the Maps camera update that centres on a position at a fixed zoom
 * (CameraUpdateFactory.newLatLngZoom of the map stand-in), under the top-level name the events
 * map (minofen.FilterMapLambda) calls with the position only; the zoom is 15, the one
 * app.util.CommonHelpers' newLatLngZoom writes.
 */
package camera

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng

fun newLatLngZoom(position: LatLng): CameraUpdate = CameraUpdateFactory.newLatLngZoom(position, 15f)
