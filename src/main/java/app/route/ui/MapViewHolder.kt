/*
 * Recycler row showing a route on a map the user cannot move. Init creates the map view and
 * requests the map; once the map is ready, onMapReady styles it, disables gestures and draws the
 * stored route and POIs. routePoints and pois must be set before the map is ready for that first
 * draw to show them; after that, callers pass new data to drawMarkers. Nothing is drawn while the
 * map is null or the route is empty.
 */
package app.route.ui

import android.os.Looper
import android.os.StrictMode
import android.support.v4.media.session.b_2
import androidx.camera.camera2.internal.X_2
import app.databinding.ContentBinding
import app.dialogs.RouteMapUtils
import app.explore.AdapterItemClickListener
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import deferred.MapInitializer
import deferred.PlayServicesPrompt
import maps.internal.proxy.GoogleMapProxy
import maps.internal.proxy.MapReadyDelegate
import maps.internal.proxy.MapsInitHelper
import maps.internal.proxy.OnMapReadyListener
import nu.veldezo.event_core.data.model.Poi
import recycler.BaseViewHolder
import tracking.ParticipantDetailTask

class MapViewHolder(val binding: ContentBinding, listener: AdapterItemClickListener) :
    BaseViewHolder(binding.root), OnMapReadyListener {

    var googleMap: GoogleMapProxy? = null

    var routePoints: List<LatLng> = listOf()
    var pois: List<Poi> = listOf()

    init {
        b_2.a0(this, binding.button, listener)

        // Create the map view and request the map; the request must happen on the main thread
        val mapView = binding.secondaryView as com.google.android.gms.maps.MapView
        val delegate = mapView.a
        val threadPolicy = StrictMode.getThreadPolicy()
        // Every StrictMode check is lifted only for the creation step, and the finally block
        // restores the old policy even if that step throws.
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder(threadPolicy).permitAll().build())
        try {
            delegate.runStep(null, MapInitializer(delegate, null))
            // When creation leaves no lifecycle delegate, PlayServicesPrompt's unavailable message
            // is shown on the map view.
            if (delegate.lifecycleDelegate == null) {
                PlayServicesPrompt.showUnavailableMessage(mapView)
            }
        } finally {
            StrictMode.setThreadPolicy(threadPolicy)
        }
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw IllegalStateException("getMapAsync() must be called on the main thread")
        }
        val lifecycleDelegate = delegate.lifecycleDelegate
        // If the delegate exists the map is requested now; otherwise this holder waits in
        // pendingCallbacks.
        if (lifecycleDelegate != null) {
            (lifecycleDelegate as MapReadyDelegate).getMapAsync(this)
        } else {
            delegate.pendingCallbacks.add(this)
        }
    }

    override fun onMapReady(map: GoogleMapProxy) {
        val context = itemView.context.applicationContext
        // Locking on the MapsInitHelper class keeps two ready callbacks from initializing at the
        // same time.
        synchronized(MapsInitHelper::class.java) {
            MapsInitHelper.initialize(context)
        }

        googleMap = map.apply {
            setMapStyle(
                MapStyleOptions.loadRawResourceStyle(
                    itemView.context,
                    R.raw.map_style_no_icons
                )
            )

            uiSettings.disableGestures()
            setOnMapClickListener(X_2(7))
        }

        // Uses the properties as last set, which covers data assigned before the map was ready.
        drawMarkers(routePoints, pois)
    }

    /**
     * The arguments are drawn but not stored into routePoints or pois, so a later onMapReady would
     * still draw the old properties.
     */
    fun drawMarkers(
        routePoints: List<LatLng>,
        pois: List<Poi>
    ) {
        val googleMap = googleMap ?: return
        if (routePoints.isEmpty()) return

        val context = itemView.context
        // The task passed along holds the points, this holder and the context under code 1, and
        // reads the map through the map property.
        RouteMapUtils.drawTimingRoute(
            context, googleMap, pois, routePoints,
            null, ParticipantDetailTask(routePoints, this, context, 1)
        )
    }
    /** The map once ready (null before), as the route-marker task draws on it. */
    val map: GoogleMapProxy? get() = googleMap
}
