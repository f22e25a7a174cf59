/* Stand-in for Google Maps' ICircleDelegate (a circle across the maps binder). */
package mapdelegates;

import android.os.IInterface;

public interface CircleDelegate extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.maps.model.internal.ICircleDelegate";
}
