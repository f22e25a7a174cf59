/*
 * Dispatches clicks from the event profile screen, where one listener class is reused with an
 * index from 0 to 9, plus a default branch for every other value. Most branches call a method on
 * the fragment's view model or pass one of its event objects to b_2.o. Index 1 instead calls
 * A1.s_2.u with the explore action id and the fragment's resultHolder value. Indices 2, 3 and 7
 * make the same onConnectStartClicked call, so the views wired to them behave alike.
 */
package app.profile2;

import android.view.View;

import app.analytics.AnalyticsEvent;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

import nu.veldezo.event_core.feature.profile.EventProfileFragment;

import app.analytics.StandardEvent;

public final class EventProfileClickListener implements View.OnClickListener {
    public final int index;
    public final EventProfileFragment fragment;

    public EventProfileClickListener(EventProfileFragment eventProfileFragment, int i) {
        this.index = i;
        this.fragment = eventProfileFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        EventProfileFragment eventProfileFragment = this.fragment;
        // An index outside 0 to 9, such as 10 or -1, falls to the default branch and calls
        // onSettingsClicked.
        switch (i) {
            case 0:
                kotlin.reflect.KProperty[] fragmentPropertyArr = EventProfileFragment.bindingProperties;
                eventProfileFragment.getViewModel().onLogoutClicked();
                return;
            case 1:
                kotlin.reflect.KProperty[] fragmentPropertyArr2 = EventProfileFragment.bindingProperties;
                // The resultHolder value is read at click time, not when the listener was built.
                A1.s_2.u(R.id.action_profile_to_explore, eventProfileFragment.resultHolder.getValue());
                return;
            case 2:
                kotlin.reflect.KProperty[] fragmentPropertyArr3 = EventProfileFragment.bindingProperties;
                eventProfileFragment.getViewModel().onConnectStartClicked();
                return;
            case 3:
                kotlin.reflect.KProperty[] fragmentPropertyArr4 = EventProfileFragment.bindingProperties;
                eventProfileFragment.getViewModel().onConnectStartClicked();
                return;
            // Indices 4, 5, 8 and 9 differ only in which view-model event object is passed to
            // b_2.o.
            case 4:
                kotlin.reflect.KProperty[] fragmentPropertyArr5 = EventProfileFragment.bindingProperties;
                android.support.v4.media.session.b_2.o(eventProfileFragment.getViewModel().getQrCodeEvents());
                return;
            case 5:
                kotlin.reflect.KProperty[] fragmentPropertyArr6 = EventProfileFragment.bindingProperties;
                android.support.v4.media.session.b_2.o(eventProfileFragment.getViewModel().getErrorEvents());
                return;
            case 6:
                kotlin.reflect.KProperty[] fragmentPropertyArr7 = EventProfileFragment.bindingProperties;
                ProfileViewModel viewModel = eventProfileFragment.getViewModel();
                // Index 6 records the profile_click_show_qr event first and then passes the
                // refresh events of the same view model instance to b_2.o.
                viewModel.getAnalytics().getTracker().track(new AnalyticsEvent("profile_click_show_qr", new StandardEvent((Long) null, 3)));
                android.support.v4.media.session.b_2.o(viewModel.getRefreshEvents());
                return;
            case 7:
                kotlin.reflect.KProperty[] fragmentPropertyArr8 = EventProfileFragment.bindingProperties;
                eventProfileFragment.getViewModel().onConnectStartClicked();
                return;
            case 8:
                kotlin.reflect.KProperty[] fragmentPropertyArr9 = EventProfileFragment.bindingProperties;
                android.support.v4.media.session.b_2.o(eventProfileFragment.getViewModel().getScrollEvents());
                return;
            case 9:
                kotlin.reflect.KProperty[] fragmentPropertyArr10 = EventProfileFragment.bindingProperties;
                android.support.v4.media.session.b_2.o(eventProfileFragment.getViewModel().getParticipantEvents());
                return;
            default:
                kotlin.reflect.KProperty[] fragmentPropertyArr11 = EventProfileFragment.bindingProperties;
                eventProfileFragment.getViewModel().onSettingsClicked();
                return;
        }
    }
}
