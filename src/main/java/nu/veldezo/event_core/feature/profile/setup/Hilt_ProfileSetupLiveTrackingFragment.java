/*
 * Abstract Fragment base that wraps its host context and owns a lazily built ComponentManager. On
 * either onAttach overload, initContext creates one ComponentContextWrapper around
 * super.getContext(). A flag then limits the cast of generatedComponent() to this screen's
 * injector type to one run. generatedComponent() creates its manager under componentLock the first
 * time. getContext() and onGetLayoutInflater() return wrapper contexts so that code and inflated
 * views see the wrapper.
 */
package nu.veldezo.event_core.feature.profile.setup;

import injection.ProfileSetupLiveTrackingFragment_GeneratedInjector;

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

public abstract class Hilt_ProfileSetupLiveTrackingFragment extends Fragment implements GeneratedComponentHolder {
    public ComponentContextWrapper contextWrapper;
    public boolean contextInjected;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Hands the layout id to Fragment; no other state is set before attach.
     */
    public Hilt_ProfileSetupLiveTrackingFragment() {
        super(R.layout.fragment_profile_setup_live_tracking);
    }

    /**
     * Must read super.getContext(): the getContext() override calls this method, so calling it
     * here would recurse.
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
        // First call: contextWrapper is null and the condition is true. If the wrapper came from
        // activity A and this attach is for activity B, the activity resolved from the wrapper is
        // A, so the condition is false.
        s1_2.i(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!this.injected) {
            this.injected = true;
            // The cast only checks the component type; nothing is injected here.
            ((ProfileSetupLiveTrackingFragment_GeneratedInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // Shared with the Activity overload, so the cast runs at most once while injected stays
        // true.
        if (!this.injected) {
            this.injected = true;
            // The cast only checks the component type; nothing is injected here.
            ((ProfileSetupLiveTrackingFragment_GeneratedInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // The inner check matters when two threads pass the outer null check together; only
            // the first to take the lock creates the manager.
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
        // Gives c_2.w this fragment and the superclass default factory, and returns its result as
        // the default factory.
        return c_2.w(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // With no host context, contextInjected decides the result: false gives null, true gives
        // the wrapper built earlier.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // A fresh wrapper built on the inflater, not the stored contextWrapper, becomes the
        // clone's context.
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new ComponentContextWrapper(onGetLayoutInflater, this));
    }
}
