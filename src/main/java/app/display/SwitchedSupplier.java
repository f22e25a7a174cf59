/*
 * A zero-argument function whose invoke() picks its work by switching_field and casts target to
 * the type that case expects. A mismatched target throws ClassCastException. Case 0 turns the
 * points of a Race's first route segment into LatLng values. Case 3 fires a ParticipantsAdapter's
 * onLoadMore callback and returns Unit. Every other case reads a Customization stored under
 * "extra_customization", from fragment arguments or the activity intent. When it is absent, a new
 * Customization(null, null) is returned, so callers never get null.
 */
package app.display;

import android.content.Intent;
import android.os.Parcelable;

import auth.Customization;

import branded.BrandedFragmentCompanion;

import collections.CollectionUtils;
import collections.EmptyList;
import app.util3.ListUtils;

import com.google.android.gms.maps.model.LatLng;

import functions.Function0;

import java.util.ArrayList;

import kotlin.Unit;

import material.MaterialFragmentCompanion;

import nu.veldezo.event_core.data.model.Race;
import nu.veldezo.sportid.password.change.MaterialChangePasswordFragment;
import nu.veldezo.sportid.password.change.VeldezoChangePasswordFragment;
import nu.veldezo.sportid.password.forgot.ForgotPasswordActivity;
import nu.veldezo.sportid.password.forgot.MaterialForgotPasswordFragment;
import nu.veldezo.sportid.password.forgot.VeldezoForgotPasswordFragment;

import app.participants.ParticipantsAdapter;

import route.LineGeometry;
import route.Route;
import route.RouteGeometry;
import route.RoutePoint;
import route.RouteSegment;

// Each case serves a different lambda, selected by switching_field.
public final class SwitchedSupplier implements Function0 {
    /**
     * Selects the branch in invoke(). Values 0 to 5 have their own cases, and any other value runs
     * the default VeldezoForgotPasswordFragment branch.
     */
    public final int switching_field;
    /**
     * Must be a Race, fragment, activity or adapter of the type the chosen case casts to.
     */
    public final Object target;

    public SwitchedSupplier(int i10, Object obj) {
        this.switching_field = i10;
        this.target = obj;
    }

    @Override // functions.Function0
    public final Object invoke() {
        Object arrayList = null;
        switch (this.switching_field) {
            case 0:
                Route route = ((Race) this.target).route;
                Object emptyList = EmptyList.INSTANCE;
                if (route != null) {
                    // Only the first segment is used. With no segments, firstOrNull gives null and
                    // the result is the empty list.
                    RouteSegment routeSegment = (RouteSegment) ListUtils.firstOrNull(route.segments);
                    RouteGeometry routeGeometry = routeSegment != null ? routeSegment.geometry : null;
                    if (routeGeometry != null) {
                        // Assumes the geometry is a LineGeometry, so any other geometry type
                        // throws ClassCastException.
                        Iterable<RoutePoint> list = ((LineGeometry) routeGeometry).points;
                        // The capacity comes from the point list, with 10 passed as the default
                        // size.
                        ArrayList points = new ArrayList(CollectionUtils.collectionSizeOrDefault(list, 10));
                        arrayList = points;
                        for (RoutePoint routePoint : list) {
                            // Keeps the point order and copies latitude and longitude one-to-one.
                            // For example, three route points give three LatLng values.
                            points.add(new LatLng(routePoint.latitude, routePoint.longitude));
                        }
                    } else {
                        arrayList = emptyList;
                    }
                }
                return arrayList != null ? arrayList : emptyList;
            case 1:
                MaterialFragmentCompanion companion = MaterialChangePasswordFragment.INSTANCE;
                // requireArguments throws IllegalStateException if the fragment was created
                // without arguments. A missing key only yields null.
                Parcelable parcelable = ((MaterialChangePasswordFragment) this.target).requireArguments().getParcelable("extra_customization");
                Customization customization = (Customization) parcelable;
                return customization == null ? new Customization(null, null) : customization;
            case 2:
                BrandedFragmentCompanion companion2 = VeldezoChangePasswordFragment.INSTANCE;
                Parcelable parcelable2 = ((VeldezoChangePasswordFragment) this.target).requireArguments().getParcelable("extra_customization");
                Customization customization2 = (Customization) parcelable2;
                return customization2 == null ? new Customization(null, null) : customization2;
            case 3:
                ((ParticipantsAdapter) this.target).onLoadMore.invoke();
                return Unit.INSTANCE;
            case 4:
                int companion3 = ForgotPasswordActivity.companion;
                Intent intent = ((ForgotPasswordActivity) this.target).getIntent();
                // Reads the customization from the launching intent rather than from fragment
                // arguments.
                Parcelable parcelableExtra = intent.getParcelableExtra("extra_customization");
                Customization customization3 = (Customization) parcelableExtra;
                return customization3 == null ? new Customization(null, null) : customization3;
            case 5:
                MaterialFragmentCompanion companion4 = MaterialForgotPasswordFragment.INSTANCE;
                Parcelable parcelable3 = ((MaterialForgotPasswordFragment) this.target).requireArguments().getParcelable("extra_customization");
                Customization customization4 = (Customization) parcelable3;
                return customization4 == null ? new Customization(null, null) : customization4;
            default:
                // Reached for every switching_field outside 0 to 5, so target must then be a
                // VeldezoForgotPasswordFragment.
                BrandedFragmentCompanion companion5 = VeldezoForgotPasswordFragment.INSTANCE;
                Parcelable parcelable4 = ((VeldezoForgotPasswordFragment) this.target).requireArguments().getParcelable("extra_customization");
                Customization customization5 = (Customization) parcelable4;
                return customization5 == null ? new Customization(null, null) : customization5;
        }
    }
}
