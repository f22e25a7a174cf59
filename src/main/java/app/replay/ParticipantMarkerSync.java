/*
 * Brings one participant's map marker in line with the captured position, visibility, colour and
 * initials. The marker is looked up in MapState.markers by ParticipantKey. When hidden, the marker
 * and its map entry are removed. An existing marker is moved in place. Otherwise the participant
 * layout is inflated, rendered to a bitmap icon and added to the Google map, then stored under the
 * same key. MapState.markers is the state the calls share, so the map key and the marker tag must
 * both use the participant's ParticipantKey.
 */
package app.replay;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.render.MapState;
import app.ui.replay.ParticipantKey;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

import gd.i_2;

import java.util.LinkedHashMap;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/**
 * Function2 entry point: each invoke builds a fresh copy from the captured values and runs it
 * once.
 */
public final class ParticipantMarkerSync extends i_2 implements Function2<Object, Object, Object> {
    public final MapState $state;
    public final long $participantId;
    public final int $zIndexOffset;
    public final boolean $visible;
    public final LatLng $position;
    public final Context $context;
    public final int $color;
    public final String $initials;

    /**
     * The 2 passed to super is the arity, matching invoke's two parameters.
     */
    public ParticipantMarkerSync(MapState mapState, long participantId, int zIndexOffset, boolean visible, LatLng latLng, Context context, int color, String str, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.$state = mapState;
        this.$participantId = participantId;
        this.$zIndexOffset = zIndexOffset;
        this.$visible = visible;
        this.$position = latLng;
        this.$context = context;
        this.$color = color;
        this.$initials = str;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        // Copies every captured value, so each run works on its own instance.
        return new ParticipantMarkerSync(this.$state, this.$participantId, this.$zIndexOffset, this.$visible, this.$position, this.$context, this.$color, this.$initials, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object completion) {
        // The body has no suspension point, so invokeSuspend runs to the end here and invoke
        // always returns Unit.
        ParticipantMarkerSync sync = (ParticipantMarkerSync) create(coroutineScope, (kotlin.coroutines.Continuation) completion);
        Unit unit = Unit.INSTANCE;
        sync.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Ni.d_2.D(obj);
        final MapState mapState = this.$state;
        LinkedHashMap markers = (LinkedHashMap) mapState.markers;
        final long participantId = this.$participantId;
        Marker marker = (Marker) markers.get(new ParticipantKey(participantId));
        // An existing marker keeps its z-index. A new one gets 700 plus the offset, so an offset
        // of 3 gives 703.
        float zIndex = marker != null ? marker.getZIndex() : this.$zIndexOffset + 700.0f;
        final boolean visible = this.$visible;
        // Hiding removes both the map marker and the map entry. The entry is removed even when no
        // marker was found, which leaves the map unchanged.
        if (!visible) {
            if (marker != null) {
                marker.remove();
            }
            markers.remove(new ParticipantKey(participantId));
            return Unit.INSTANCE;
        }
        final LatLng latLng = this.$position;
        // Here visible is true, so the existing marker is moved and shown without being rebuilt.
        if (marker != null) {
            marker.setPosition(latLng);
            marker.setZIndex(zIndex);
            marker.setVisible(visible);
            return Unit.INSTANCE;
        }
        maps.internal.proxy.GoogleMapProxy googleMap = (maps.internal.proxy.GoogleMapProxy) mapState.googleMap;
        // With no map yet, nothing is created or stored, so the next visible call takes this path
        // again.
        if (googleMap != null) {
            com.google.android.gms.maps.model.MarkerOptions markerOptions = new com.google.android.gms.maps.model.MarkerOptions();
            // Centres the icon on the participant's position instead of hanging it from its bottom
            // edge.
            markerOptions.anchor(0.5f, 0.5f);
            markerOptions.position(latLng);
            markerOptions.zIndex(zIndex);
            final Context context = this.$context;
            app.layout.MapState iconGenerator = new app.layout.MapState(context, 3);
            iconGenerator.setBackground(null);
            // Inflated without a parent, so the view is only used to draw the icon.
            View view = LayoutInflater.from(context).inflate(R.layout.marker_participant, null, false);
            // Tracks which required child is checked, for the error message below
            int missingId = R.id.border;
            if ((ImageView) view.findViewById(R.id.border) != null) {
                missingId = R.id.initials;
                TextView initialsView = (TextView) view.findViewById(R.id.initials);
                if (initialsView != null) {
                    // The layout root is cast to FrameLayout and tinted with the participant
                    // colour to form the avatar.
                    FrameLayout participantAvatar = (FrameLayout) view;
                    participantAvatar.setBackgroundTintList(ColorStateList.valueOf(this.$color));
                    initialsView.setText(this.$initials);
                    initialsView.setTextColor(Y.e_2.r(context, R.attr.colorOnBackground, android.graphics.Color.BLACK));
                    initialsView.setBackgroundTintList(Y.e_2.s(context, R.attr.backgroundColor, ColorStateList.valueOf(android.graphics.Color.WHITE)));
                    iconGenerator.setContentView(participantAvatar);
                    // The avatar is rendered to a bitmap once, so later colour or initials changes
                    // need a new marker.
                    markerOptions.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon()));
                    markerOptions.visible(true);
                    Marker markerAddMarker = googleMap.addMarker(markerOptions);
                    // addMarker may return null; then nothing is stored, and a later call tries to
                    // create it again.
                    if (markerAddMarker != null) {
                        // The tag carries the same ParticipantKey used as the map key, tying a
                        // marker back to its participant.
                        markerAddMarker.setTag(new ParticipantKey(participantId));
                        markers.put(new ParticipantKey(participantId), markerAddMarker);
                    }
                    return Unit.INSTANCE;
                }
            }
            // Reached when border or initials is missing. missingId names whichever child was
            // checked last.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return Unit.INSTANCE;
    }
}
