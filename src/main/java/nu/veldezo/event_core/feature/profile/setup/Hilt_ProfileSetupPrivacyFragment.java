/*
 * Abstract Fragment base that holds per-instance injection state: a wrapper around the host
 * context, a lazily created ComponentManager, and a flag for the one-time injector cast. Both
 * onAttach overloads run the superclass attach, then initContext, then the cast if injected is
 * false. getContext() returns the wrapper instead of the raw context. onGetLayoutInflater() clones
 * the inflater into a fresh wrapper, so inflated views get a wrapper context as well.
 */
package nu.veldezo.event_core.feature.profile.setup;

import injection.ProfileSetupPrivacyFragment_GeneratedInjector;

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

public abstract class Hilt_ProfileSetupPrivacyFragment extends Fragment implements GeneratedComponentHolder {
    public ComponentContextWrapper contextWrapper;
    public boolean contextInjected;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * The layout id is the only thing passed to Fragment; attach does the remaining setup.
     */
    public Hilt_ProfileSetupPrivacyFragment() {
        super(R.layout.fragment_profile_setup_privacy);
    }

    /**
     * Calls super.getContext() directly because the getContext() override would call back here.
     * Later calls find the wrapper set and change nothing.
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
        // Passes on the first attach, because no wrapper exists yet. Later it passes only if the
        // activity found from the existing wrapper is the activity now attaching.
        s1_2.i(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!this.injected) {
            this.injected = true;
            // The cast only checks the component type; nothing is injected here.
            ((ProfileSetupPrivacyFragment_GeneratedInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // The flag is shared with the Activity overload, so the cast runs once however many times
        // onAttach is called.
        if (!this.injected) {
            this.injected = true;
            // The cast only checks the component type; nothing is injected here.
            ((ProfileSetupPrivacyFragment_GeneratedInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // Rechecking inside the lock keeps two threads that both saw null from creating two
            // managers.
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
        // The superclass default factory is passed along with this fragment, and c_2.w's result is
        // returned.
        return c_2.w(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // contextInjected is false until initContext sets it, so a detached fragment that was
        // never attached gets null.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // The new wrapper is built on the inflater that the superclass returned.
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new ComponentContextWrapper(onGetLayoutInflater, this));
    }
}
