package tracking

import android.content.Context

/**
 * The tracking map's context-bound helper that TrackingMapAction case 1 creates (the map's
 * lazies: 1 this, 2 WindArrowOverlay, 3 GpsStatusMonitor); no caller reads a member of it
 * besides the context it is made with.
 */
class ProfileViewModel(val context: Context)
