/*
 * Abstract Fragment base that links each instance to a ComponentManager and replaces its Context
 * with a ComponentContextWrapper. onAttach first lets the superclass attach, then builds the
 * wrapper through initContext, and then casts generatedComponent() to this screen's injector type
 * while injected is false. generatedComponent() creates the manager lazily under componentLock.
 * getContext() and onGetLayoutInflater() return wrapper-based contexts in place of the raw host
 * context.
 */
package nu.veldezo.event_core.feature.profile.setup;

import injection.ProfileSetupRoleFragment_GeneratedInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.camera.core.c_2;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import contextfix.ContextUtils;

import com.google.android.gms.internal.measurement.s1_2;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

import managers.ComponentManager;
import managers.ComponentContextWrapper;

import components.GeneratedComponentHolder;

public abstract class Hilt_ProfileSetupRoleFragment extends Fragment implements GeneratedComponentHolder {
    public ComponentContextWrapper contextWrapper;
    public boolean contextInjected;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Passes the layout id on to Fragment; wrapper and component setup wait for onAttach.
     */
    public Hilt_ProfileSetupRoleFragment() {
        super(R.layout.fragment_profile_setup_role);
    }

    /**
     * Uses super.getContext() so that it does not re-enter the getContext() override. Both fields
     * are set together while contextWrapper is null.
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
        // Example: the first attach to activity A passes because contextWrapper is null. A later
        // attach to activity B compares B with the A resolved from the wrapper, so the condition
        // is false.
        s1_2.i(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!this.injected) {
            this.injected = true;
            // The cast only checks the component type; nothing is injected here.
            ((ProfileSetupRoleFragment_GeneratedInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // injected is set first, so a later onAttach skips the cast whichever overload runs.
        if (!this.injected) {
            this.injected = true;
            // The cast only checks the component type; nothing is injected here.
            ((ProfileSetupRoleFragment_GeneratedInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // Only threads that see null take componentLock, and the inner check lets just one of
            // them create the manager.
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
        // The fragment and the superclass default factory are passed to c_2.w, and its result is
        // returned.
        return c_2.w(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // After a detach, contextInjected decides the outcome: true returns the earlier wrapper,
        // false returns null.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // The clone gets a new wrapper built on this inflater, not contextWrapper.
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new ComponentContextWrapper(onGetLayoutInflater, this));
    }
}
