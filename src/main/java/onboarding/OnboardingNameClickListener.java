/*
 * Handles clicks on the anonymous-name onboarding screen in two ways chosen by index. Index 0
 * launches OnboardingNameSaveContinuation with the navigation that closes an overlay or heads to
 * the timeline; any other index launches OnboardingNameProfileContinuation with the navigation to
 * the profile screen. Both run in the view model's scope, so they keep going after the fragment's
 * view is gone.
 */
package onboarding;

import app.coroutine.CoroutineLauncher;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import nu.veldezo.event_core.feature.onboarding.name.OnboardingAnonymousNameFragment;

import reflect.FragmentProperty;

public final class OnboardingNameClickListener implements View.OnClickListener {
    public final int index;
    public final OnboardingAnonymousNameFragment fragment;

    public OnboardingNameClickListener(OnboardingAnonymousNameFragment fragment, int i) {
        this.index = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        OnboardingAnonymousNameFragment fragment = this.fragment;
        switch (i) {
            case 0:
                FragmentProperty[] fragmentPropertyArr = OnboardingAnonymousNameFragment.propertyDelegates;

                OnboardingNameViewModel viewModel = fragment.getViewModel();
                // OnboardingNameNavigation index 1 takes its default branch, the
                // overlay-or-timeline route, while index 0 in the other branch takes the profile
                // route.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null,
                        new OnboardingNameSaveContinuation(viewModel, new OnboardingNameNavigation(fragment, 1), null),
                        3);
                break;
            default:
                FragmentProperty[] fragmentPropertyArr2 = OnboardingAnonymousNameFragment.propertyDelegates;

                OnboardingNameViewModel viewModel2 = fragment.getViewModel();
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel2), null, null,
                        new OnboardingNameProfileContinuation(viewModel2, new OnboardingNameNavigation(fragment, 0), null),
                        3);
                break;
        }
    }
}
