/*
 * Routes clicks from the anonymous profile screen to the fragment's view model, with one listener
 * class serving several views that differ only by the index passed in. Index 0 calls
 * onSettingsClicked. Index 1 hands the navigation events to b_2.o. Every other index records an
 * analytics event and then hands the linked-account events to b_2.o.
 */
package app.profile2;

import android.view.View;

import app.analytics.AnalyticsEvent;

import nu.veldezo.event_core.feature.profile.AnonymousProfileFragment;

import app.analytics.StandardEvent;

public final class AnonymousProfileClickListener implements View.OnClickListener {
    public final int index;
    public final AnonymousProfileFragment fragment;

    public AnonymousProfileClickListener(AnonymousProfileFragment anonymousProfileFragment, int i) {
        this.index = i;
        this.fragment = anonymousProfileFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        AnonymousProfileFragment anonymousProfileFragment = this.fragment;
        switch (i) {
            case 0:
                kotlin.reflect.KProperty[] fragmentPropertyArr = AnonymousProfileFragment.bindingProperties;
                anonymousProfileFragment.getViewModel().onSettingsClicked();
                return;
            case 1:
                kotlin.reflect.KProperty[] fragmentPropertyArr2 = AnonymousProfileFragment.bindingProperties;
                android.support.v4.media.session.b_2.o(anonymousProfileFragment.getViewModel().getNavigationEvents());
                return;
            default:
                kotlin.reflect.KProperty[] fragmentPropertyArr3 = AnonymousProfileFragment.bindingProperties;
                ProfileViewModel profileViewModel = anonymousProfileFragment.getViewModel();
                // The tracking call runs before the linked-account events are passed on, so the
                // create-account click is recorded even if that later step throws.
                profileViewModel.getAnalytics().getTracker().track(new AnalyticsEvent("profile_click_create_account", new StandardEvent((Long) null, 3)));
                android.support.v4.media.session.b_2.o(profileViewModel.getLinkedAccountEvents());
                return;
        }
    }
}
