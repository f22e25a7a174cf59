/*
 * Stand-in for Google Maps' SupportMapFragment (play-services-maps is not on the class path): a
 * fragment with an empty view that hands out one map stand-in (a GoogleMapProxy, which is the
 * GoogleMap stand-in under the other version's name); i is getMapAsync under the name that version
 * calls it.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {
    private final maps.internal.proxy.GoogleMapProxy map = new maps.internal.proxy.GoogleMapProxy();
    private GoogleMapOptions options = new GoogleMapOptions();

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    public static SupportMapFragment newInstance(GoogleMapOptions options) {
        SupportMapFragment fragment = new SupportMapFragment();
        fragment.options = options;
        return fragment;
    }

    public GoogleMapOptions getOptions() {
        return options;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    /** The map is ready at once; the callback runs on the main thread's next turn. */
    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    public void i(maps.internal.proxy.OnMapReadyListener callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }
}
