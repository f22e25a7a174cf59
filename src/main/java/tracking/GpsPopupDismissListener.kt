package tracking

import android.content.DialogInterface
import androidx.core.content.edit
import app.prefs.AppPreferences
import android.support.v4.media.session.b_2.W as putPair
import datetime.toEpochMillis
import java.time.ZonedDateTime

/**
 * Handles a button click on the GPS popup. Only type 0 does anything: it stores a time 120 minutes
 * from now (epoch millis, as TrackingStateMapper reads it) under disabled_gps_popup_time. Any other type ignores the click.
 */
class GpsPopupDismissListener(private val type: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (type) {
            0 -> {
                AppPreferences.defaultPreferences.edit {
                    putPair(
                        this,
                        "disabled_gps_popup_time" to ZonedDateTime.now().plusMinutes(120L).toEpochMillis()
                    )
                }
            }
        }
    }

}
