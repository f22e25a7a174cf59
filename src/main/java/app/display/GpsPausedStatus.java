/*
 * Status icon that reuses the disabled colour with the pause drawable. It is otherwise built like
 * the enabled status and shared as one instance.
 */
package app.display;

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

import status.StatusIcon;

public final class GpsPausedStatus extends StatusIcon {
    public static final GpsPausedStatus instance = new GpsPausedStatus(R.color.gps_disabled, R.drawable.ic_pause, 4, (byte) 0);

    public GpsPausedStatus(int i, int i2, int i3, byte b) {
        super(i, i2, i3, b);
    }
}
