package mapstate

import com.google.android.gms.maps.GoogleMap

/** The state of a map shown by a screen: the map once it is ready; dropped when its owner is destroyed. */
class MapState {
    var map: GoogleMap? = null
}
