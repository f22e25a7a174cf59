package app.event.tasks;

import app.billing.PlusPaymentManager;
import app.component.AppComponent;
import app.component.FeatureFlagsComponent;

import compat.ActivityDelegate;
import compat.CompatActivity;

import host.HostActivity;

import injection.SplashComponent;

import json.JsonMapper;

import listeners.ContextReadyListener;

import sports.SportFilterState;

import nu.veldezo.event_core.feature.main.MainActivity;
import nu.veldezo.event_core.feature.splash.SplashActivity;

/**
 * Runs one-time setup for owner when its context is ready; kind selects which activity type owner
 * is cast to.
 */
public final class ActivityInitializer implements ContextReadyListener {
    public final int kind;
    public final CompatActivity owner;

    public ActivityInitializer(CompatActivity activity, int kind) {
        this.kind = kind;
        this.owner = activity;
    }

    @Override
    public final void onReady(HostActivity hostActivity) {
        switch (this.kind) {
            // Kind 0 injects MainActivity fields from the app component; the injected flag makes
            // later calls do nothing.
            case 0:
                MainActivity mainActivity = (MainActivity) this.owner;
                if (!mainActivity.injected) {
                    mainActivity.injected = true;
                    AppComponent appComponent = ((FeatureFlagsComponent) ((MapController) mainActivity.generatedComponent())).component;
                    mainActivity.jsonMapper = (JsonMapper) appComponent.jsonMapperProvider.get();
                    mainActivity.configBridge = (SportFilterState) appComponent.sportFilterStateProvider.get();
                    PlusPaymentManager plusPaymentManager = (PlusPaymentManager) appComponent.plusPaymentManagerProvider.get();
                    return;
                }
                return;
            // Kind 1 installs the delegate and consumes the "androidx:appcompat" restored state
            // before create(), so the delegate exists when state is read.
            case 1:
                CompatActivity activity = this.owner;
                ActivityDelegate delegate = activity.getDelegate();
                delegate.install();
                activity.savedStateController.registry.consumeRestoredState("androidx:appcompat");
                delegate.create();
                return;
            // Every other kind treats owner as SplashActivity and only marks it injected once,
            // touching the component.
            default:
                SplashActivity splashActivity = (SplashActivity) this.owner;
                if (!splashActivity.injected) {
                    splashActivity.injected = true;
                    ((SplashComponent) splashActivity.generatedComponent()).getClass();
                    return;
                }
                return;
        }
    }
}
