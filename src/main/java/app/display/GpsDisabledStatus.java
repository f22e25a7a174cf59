/*
 * Status icon built from the disabled colour and the location-off drawable.
 */
package app.display;

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

import status.StatusIcon;

public final class GpsDisabledStatus extends StatusIcon {
    /**
     * primary and secondary are built from identical arguments but are separate objects, so only
     * reference comparison tells them apart.
     */
    public static final GpsDisabledStatus primary = new GpsDisabledStatus(R.color.gps_disabled, R.drawable.ic_location_off, 4, (byte) 0);
    public static final GpsDisabledStatus secondary = new GpsDisabledStatus(R.color.gps_disabled, R.drawable.ic_location_off, 4, (byte) 0);

    public GpsDisabledStatus(int i, int i2, int i3, byte b) {
        super(i, i2, i3, b);
    }
}
