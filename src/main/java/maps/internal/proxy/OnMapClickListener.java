/*
 * Callback that ListenerStub calls with the LatLng read from a click transaction.
 */
package maps.internal.proxy;

import com.google.android.gms.maps.model.LatLng;

public interface OnMapClickListener {
  void onMapClick(LatLng latLng);
}
