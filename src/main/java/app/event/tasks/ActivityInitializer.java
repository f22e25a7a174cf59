/*
 * Context-available callback that runs one of three setup routines, chosen by kind, for the
 * activity it was built with. Kind 0 fills a MainActivity's members from the singleton component
 * and attaches the payment manager to its lifecycle. Kind 1 prepares the AppCompat delegate. Any
 * other kind handles a SplashActivity. The injected flag on each activity limits the injection to
 * one run even if the callback fires again.
 */
package app.event.tasks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatDelegate;

import app.billing.PlusPaymentManager;

import di.ActivityComponentImpl;

import injection.SingletonComponentImpl;
import injection.SplashComponent;


import nu.veldezo.event_core.feature.main.MainActivity;
import nu.veldezo.event_core.feature.splash.SplashActivity;

public final class ActivityInitializer implements OnContextAvailableListener {
    public final int kind;
    public final o.i_2 owner;

    public ActivityInitializer(o.i_2 activity, int kind) {
        this.kind = kind;
        this.owner = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.owner;
                if (!mainActivity.injected) {
                    mainActivity.injected = true;
                    // owner must really be a MainActivity and its generated component an
                    // ActivityComponentImpl, or these casts throw ClassCastException.
                    SingletonComponentImpl appComponent = (SingletonComponentImpl) ((ActivityComponentImpl) mainActivity.generatedComponent()).singletonComponent;
                    mainActivity.moshi = appComponent.moshiProvider.get();
                    mainActivity.configBridge = appComponent.sportFilterStateProvider.get();
                    // The value from sessionManagerProvider is cast to PlusPaymentManager, so that
                    // provider has to supply one.
                    PlusPaymentManager plusPaymentManager = (PlusPaymentManager) appComponent.sessionManagerProvider.get();
                    // The payment manager follows the main screen's lifecycle (its onCreate builds and connects the billing client)
                    mainActivity.getLifecycle().addObserver(plusPaymentManager);
                    return;
                }
                return;
            case 1:
                o.i_2 activity = this.owner;
                AppCompatDelegate delegate = activity.getDelegate();
                // The view factory is installed first. The restored appcompat state is then
                // consumed, which removes it from the registry, before the delegate's onCreate
                // runs with a null bundle.
                delegate.installViewFactory();
                activity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat");
                delegate.onCreate(null);
                return;
            default:
                SplashActivity splashActivity = (SplashActivity) this.owner;
                if (!splashActivity.injected) {
                    // The flag is set before the component is touched, so a second call returns
                    // straight away.
                    splashActivity.injected = true;
                    ((SplashComponent) splashActivity.generatedComponent()).getClass();
                    return;
                }
                return;
        }
    }
}
