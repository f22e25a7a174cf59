/*
 * Abstract Fragment base that gives each instance a wrapped Context and a ComponentManager reached
 * through generatedComponent(). Attaching calls the superclass first, then initContext to wrap the
 * host context, then casts the component to this screen's injector type while injected is false.
 * The manager is created on first request under componentLock. getContext() returns the stored
 * wrapper, and onGetLayoutInflater() clones the inflater into a new wrapper for inflated views.
 */
package nu.veldezo.event_core.feature.profile.setup;

import injection.ProfileSetupNotificationsFragment_GeneratedInjector;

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

public abstract class Hilt_ProfileSetupNotificationsFragment extends Fragment implements GeneratedComponentHolder {
    public ComponentContextWrapper contextWrapper;
    public boolean contextInjected;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Only passes the layout id on to Fragment; wrapper and manager are created later.
     */
    public Hilt_ProfileSetupNotificationsFragment() {
        super(R.layout.fragment_profile_setup_notifications);
    }

    /**
     * contextWrapper and contextInjected are set together, and only while the wrapper is null, so
     * later attaches keep the first values. super.getContext() avoids recursing through the
     * override.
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
        // The condition is true on a first attach, when no wrapper exists yet. After that it is
        // true only when the activity resolved from the wrapper equals the activity now attaching;
        // activity A versus activity B makes it false.
        s1_2.i(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!this.injected) {
            this.injected = true;
            // The cast only checks the component type; nothing is injected here.
            ((ProfileSetupNotificationsFragment_GeneratedInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // injected is set before the cast, so a repeat attach through either overload skips it.
        if (!this.injected) {
            this.injected = true;
            // The cast only checks the component type; nothing is injected here.
            ((ProfileSetupNotificationsFragment_GeneratedInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // Double-checked: the volatile field is read without locking, and componentLock is
            // taken only while it is still null.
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
        // Returns null before the first attach, while both super.getContext() is null and
        // contextInjected is false.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Each call makes a new wrapper around the inflater; it is not the contextWrapper field.
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new ComponentContextWrapper(onGetLayoutInflater, this));
    }
}
