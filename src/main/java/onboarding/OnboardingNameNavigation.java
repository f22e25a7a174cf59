/*
 * Runs a navigation step for the anonymous-name onboarding fragment when invoked, with index 0
 * going to the profile screen and any other index leaving the screen. It reads the fragment's
 * NavController through the lazy contextHolder and, for the leaving path, the isOverlay flag from
 * the shared view model. Every path returns Unit.
 */
package onboarding;

import navigation.NavigationHelper;

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

import kotlin.Lazy;
import kotlin.Unit;

import androidx.navigation.NavController;

import nu.veldezo.event_core.feature.onboarding.name.OnboardingAnonymousNameFragment;

import functions.Function0;

import reflect.FragmentProperty;

public final class OnboardingNameNavigation implements Function0 {
    public final int index;
    public final OnboardingAnonymousNameFragment fragment;

    public OnboardingNameNavigation(OnboardingAnonymousNameFragment fragment, int i) {
        this.index = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        Unit unit = Unit.INSTANCE;
        OnboardingAnonymousNameFragment fragment = this.fragment;
        // The save outlives the screen (view model scope); a screen left or recreated meanwhile
        // no longer navigates.
        if (!fragment.isAdded()) return unit;
        switch (i) {
            case 0:
                FragmentProperty[] fragmentPropertyArr = OnboardingAnonymousNameFragment.propertyDelegates;

                // contextHolder.getValue() is passed as is here, while the other branch casts the
                // same value to NavController.
                NavigationHelper.navigate(R.id.action_onboardingAnonymousNameFragment_to_profile,
                        fragment.contextHolder.getValue());
                break;
            default:
                // isOverlay is read when this runs, not when the object is built, so the shared
                // view model's current value decides the route.
                Lazy lazyContextHolder = fragment.contextHolder;
                // An overlay just closes itself; otherwise continue to the timeline
                if (fragment.sharedViewModel.getValue().isOverlay) {
                    ((NavController) lazyContextHolder.getValue()).navigateUp();
                } else {
                    com.bumptech.glide.c_2.w(
                            (NavController) lazyContextHolder.getValue(),
                            new ActionOnboardingToTimeline());
                }
                break;
        }

        return unit;
    }
}
