/*
 * Handles taps on two explore-screen controls, chosen by kind. Kind 0 logs an analytics event and
 * opens notifications, and any other kind opens favorites, both through the fragment's nav
 * controller.
 */
package app.explore;


import android.view.View;

import app.analytics.StandardEvent;

import app.analytics.AnalyticsEvent;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;


import kotlin.reflect.KProperty;

import nu.veldezo.event_core.feature.explore.ExploreFragment;

public final class ExploreClickListener implements View.OnClickListener {

    /**
     * Selects the action: 0 means notifications and every other value means favorites, so one
     * class serves both buttons.
     */
    public final int kind;
    public final ExploreFragment fragment;


    public ExploreClickListener(ExploreFragment exploreFragment, int i) {

        this.kind = i;
        this.fragment = exploreFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {

        int i = this.kind;
        int i2 = R.id.action_explore_to_notificationsFragment;
        ExploreFragment exploreFragment = this.fragment;
        switch (i) {
            case 0:
                KProperty[] properties = ExploreFragment.viewBindingProperties;
                // Tracking goes through the view model's dispatcher and runs before navigation
                // starts.
                exploreFragment.getViewModel().getDispatcher().getTracker().track(new AnalyticsEvent("explore_click_notifications", new StandardEvent((Long) null, 3)));
                exploreFragment.getNavController().navigate(i2);
                return;
            default:
                KProperty[] properties2 = ExploreFragment.viewBindingProperties;
                exploreFragment.getNavController().navigate(R.id.action_explore_to_favoritesFragment);
                return;
        }
    }
}
