/*
 * Status icon that pairs the enabled colour with the location drawable, passing 4 and a zero byte
 * to StatusIcon. It is shared as one instance.
 */
package app.display;

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

import status.StatusIcon;

public final class GpsEnabledStatus extends StatusIcon {
    public static final GpsEnabledStatus instance = new GpsEnabledStatus(R.color.gps_enabled, R.drawable.ic_location, 4, (byte) 0);

    public GpsEnabledStatus(int i, int i2, int i3, byte b) {
        super(i, i2, i3, b);
    }
}
