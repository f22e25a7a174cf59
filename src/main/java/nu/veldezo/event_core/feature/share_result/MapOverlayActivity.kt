/*
 * Shows a SupportMapFragment full screen in a FrameLayout built in code, moving the map's camera
 * to the CameraPosition in the "position" extra when one is given. The container's view id is
 * saved in the instance state so a recreated activity reuses it.
 */
package nu.veldezo.event_core.feature.share_result

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition

/**
 * The selfie page's map shown full screen, at the camera position it had (the "position" extra).
 */
class MapOverlayActivity : AppCompatActivity() {

    /**
     * Kept only so that onSaveInstanceState can store it.
     */
    private var containerId = View.NO_ID

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply {
            // On recreation the saved id is reused. With no bundle, or NO_ID stored, a new id is
            // generated.
            id = savedInstanceState?.getInt("container_id", View.NO_ID)?.takeIf { it != View.NO_ID }
                ?: View.generateViewId()
        }
        containerId = container.id
        setContentView(container)
        @Suppress("DEPRECATION")
        val position = intent.getParcelableExtra<CameraPosition>("position")
        val mapFragment = SupportMapFragment.newInstance()
        // commitNow runs the replace right away, so the map fragment is attached before the camera
        // step below.
        supportFragmentManager.beginTransaction().replace(container.id, mapFragment).commitNow()
        // With no "position" extra the camera is left untouched.
        if (position != null) {
            mapFragment.i { map -> map.moveCamera(CameraUpdateFactory.newCameraPosition(position)) }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("container_id", containerId)
    }
}
