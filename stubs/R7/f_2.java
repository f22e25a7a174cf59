/*
 * Stand-in name: Google Maps' OnMapReadyCallback under the short (minified) name (play-services-maps
 * is not on the class path): a(map) = onMapReady.
 */
package R7;

public interface f_2 {
    void a(d_2 googleMap);
}
