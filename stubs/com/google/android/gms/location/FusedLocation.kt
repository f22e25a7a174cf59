/*
 * Stand-in for Google Play services' fused location provider (com.google.android.gms.location;
 * play-services-location is not on the class path). Location is a device: this stand-in delivers
 * only the positions a run or test hands to FusedLocationProviderClient.deliver(...), to every
 * callback registered through requestLocationUpdates, on the looper it was registered with.
 * Only the members the app calls.
 */
package com.google.android.gms.location

import android.content.Context
import android.location.Location
import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task

/** Priority constants of a location request (the values of the real API). */
object Priority {
    const val PRIORITY_HIGH_ACCURACY = 100
    const val PRIORITY_BALANCED_POWER_ACCURACY = 102
}

/**
 * How often and how precisely locations are wanted. The older form the route map uses: create()
 * and then the minified fields, a = priority and c = interval (ms); j() is a further setter it
 * calls that this stand-in keeps nothing for.
 */
class LocationRequest private constructor(
    intervalMillis: Long,
    priority: Int,
    minUpdateIntervalMillis: Long,
) {
    var intervalMillis = intervalMillis
        private set
    var priority = priority
        private set
    var minUpdateIntervalMillis = minUpdateIntervalMillis
        private set

    /** The priority (minified name). */
    var a: Int
        get() = priority
        set(value) { priority = value }

    /** The interval in milliseconds (minified name); the minimum interval follows it. */
    var c: Long
        get() = intervalMillis
        set(value) { intervalMillis = value; minUpdateIntervalMillis = value }

    fun j() {}

    companion object {
        /** A request with the library's defaults: balanced power, one hour. */
        @JvmStatic
        fun create(): LocationRequest =
            LocationRequest(3_600_000L, Priority.PRIORITY_BALANCED_POWER_ACCURACY, 600_000L)
    }

    class Builder(private val intervalMillis: Long) {
        private var priority = Priority.PRIORITY_BALANCED_POWER_ACCURACY
        private var minUpdateIntervalMillis = intervalMillis

        fun setPriority(priority: Int): Builder = apply { this.priority = priority }

        fun setMinUpdateIntervalMillis(millis: Long): Builder = apply { minUpdateIntervalMillis = millis }

        fun build(): LocationRequest = LocationRequest(intervalMillis, priority, minUpdateIntervalMillis)
    }
}

/** The locations of one update, oldest first. */
class LocationResult(val locations: List<Location>) {
    val lastLocation: Location? get() = locations.lastOrNull()
}

/** Receives location updates. */
abstract class LocationCallback {
    open fun onLocationResult(result: LocationResult) {}
}

/** The location client: keeps the registered callbacks and hands them the delivered positions. */
class FusedLocationProviderClient internal constructor() {

    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper?) {
        synchronized(registrations) {
            registrations.removeAll { it.callback === callback }
            registrations.add(Registration(request, callback, looper ?: Looper.getMainLooper()))
        }
    }

    fun removeLocationUpdates(callback: LocationCallback) {
        synchronized(registrations) { registrations.removeAll { it.callback === callback } }
    }

    /** requestLocationUpdates and removeLocationUpdates under their minified names (route map). */
    fun e(request: LocationRequest, callback: LocationCallback, looper: Looper?) =
        requestLocationUpdates(request, callback, looper)

    fun d(callback: LocationCallback) = removeLocationUpdates(callback)

    /**
     * The device's last known location, as the real API gives it: a task, here already completed
     * with the last position delivered, or with null before any (as the real one is when there is none).
     */
    val lastLocation: Task<Location?> get() = Task.forResult(lastDelivered)

    internal class Registration(val request: LocationRequest, val callback: LocationCallback, val looper: Looper)

    companion object {
        internal val registrations = ArrayList<Registration>()

        @Volatile
        internal var lastDelivered: Location? = null

        /** The requests now registered (for a run or test to read back). */
        @JvmStatic
        val activeRequests: List<LocationRequest>
            get() = synchronized(registrations) { registrations.map { it.request } }

        /** Hands [locations] as one update to every registered callback, on its looper. */
        @JvmStatic
        fun deliver(vararg locations: Location) {
            val targets = synchronized(registrations) { registrations.toList() }
            val result = LocationResult(locations.toList())
            if (locations.isNotEmpty()) lastDelivered = locations.last()
            targets.forEach { reg -> Handler(reg.looper).post { reg.callback.onLocationResult(result) } }
        }
    }
}

object LocationServices {
    private val client = FusedLocationProviderClient()

    @JvmStatic
    fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient = client
}
