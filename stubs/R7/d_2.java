/*
 * Stand-in name: Google Maps' GoogleMap under the short (minified) name the map screens use
 * (play-services-maps is not on the class path): the GoogleMap stand-in, whose minified members
 * (a..t) it carries. The map a SupportMapFragment hands out (maps.internal.proxy.GoogleMapProxy) is
 * one.
 */
package R7;

public class d_2 extends com.google.android.gms.maps.GoogleMap {
}
