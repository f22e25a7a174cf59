/*
 * Fragment base that ties one ComponentManager to each instance and hands out
 * ComponentContextWrapper contexts instead of the raw host context. Attaching runs initContext,
 * which wraps the host context, and then a step guarded by injected that casts
 * generatedComponent() to this screen's injector type. generatedComponent() creates the manager
 * lazily. getContext() and onGetLayoutInflater() both return contexts built on a wrapper.
 */
package nu.veldezo.event_core.feature.profile.qr;

import qrinjection.ProfileQrBottomSheetFragment_GeneratedInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.camera.core.c_2;
import androidx.lifecycle.ViewModelProvider;

import contextfix.ContextUtils;

import com.google.android.gms.internal.measurement.s1_2;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment;

import managers.ComponentManager;
import managers.ComponentContextWrapper;

import components.GeneratedComponentHolder;

public abstract class Hilt_ProfileQrBottomSheetFragment extends EventBaseBottomSheetFragment implements GeneratedComponentHolder {
    public ComponentContextWrapper contextWrapper;
    public boolean contextInjected;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_ProfileQrBottomSheetFragment() {
        super(R.layout.fragment_profile_qr_bottom_sheet);
    }

    /**
     * Reads super.getContext() because calling the getContext() override here would loop back into
     * this method. contextWrapper and contextInjected are set together, and only while
     * contextWrapper is null.
     */
    public final void initContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ComponentContextWrapper(super.getContext(), this);
            this.contextInjected = ContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper contextWrapper = this.contextWrapper;
        // On the first attach contextWrapper is still null, so the condition holds. If the wrapper
        // was built while attached to activity A and this attach brings activity B, the activity
        // resolved from the wrapper is A, and the condition is false.
        s1_2.i(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!this.injected) {
            this.injected = true;
            // The cast only checks the component type; nothing is injected here.
            ((ProfileQrBottomSheetFragment_GeneratedInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!this.injected) {
            this.injected = true;
            // The cast only checks the component type; nothing is injected here.
            ((ProfileQrBottomSheetFragment_GeneratedInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // The volatile read skips the lock once the manager exists. The second check inside
            // the lock stops two racing threads from each creating a manager.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return c_2.w(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call wraps the inflater in a fresh wrapper, separate from the contextWrapper field,
        // so views inflated with the clone get a wrapper as their context.
        return onGetLayoutInflater.cloneInContext(new ComponentContextWrapper(onGetLayoutInflater, this));
    }
}
