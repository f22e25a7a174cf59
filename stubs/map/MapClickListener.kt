/* Stand-in for a map click listener role (the maps stand-in's OnMapClickListener under a readable name) as androidx.camera.camera2.internal.X_2 implements it. */
package map

interface MapClickListener : maps.internal.proxy.OnMapClickListener {
    override fun onMapClick(it: com.google.android.gms.maps.model.LatLng)
}
