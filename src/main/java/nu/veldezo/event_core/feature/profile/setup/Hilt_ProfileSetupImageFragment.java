/*
 * Abstract Fragment base that keeps a ComponentContextWrapper and a ComponentManager for each
 * instance. Attach order matters: the superclass onAttach runs first, then initContext builds the
 * wrapper from the host context, and then the injector cast runs while injected is false.
 * generatedComponent() builds its manager on demand with double-checked locking. Contexts handed
 * out through getContext() and through the cloned layout inflater are wrappers rather than the raw
 * host context.
 */
package nu.veldezo.event_core.feature.profile.setup;

import injection.ProfileSetupImageFragment_GeneratedInjector;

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

public abstract class Hilt_ProfileSetupImageFragment extends Fragment implements GeneratedComponentHolder {
    /**
     * Built lazily by initContext from the host context and kept after detach; getContext()
     * returns it whenever it returns a non-null value.
     */
    public ComponentContextWrapper contextWrapper;
    public boolean contextInjected;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_ProfileSetupImageFragment() {
        super(R.layout.fragment_profile_setup_image);
    }

    /**
     * Does nothing once contextWrapper is set, so repeated attaches keep the first wrapper and the
     * first contextInjected value.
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
        // Passes when contextWrapper is null (first attach). Otherwise it compares the activity
        // resolved from the existing wrapper with the incoming one, so a reattach to a different
        // activity makes the condition false.
        s1_2.i(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!this.injected) {
            this.injected = true;
            // The cast only checks the component type; nothing is injected here.
            ((ProfileSetupImageFragment_GeneratedInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // Setting injected before the cast means a second attach skips the cast.
        if (!this.injected) {
            this.injected = true;
            // The cast only checks the component type; nothing is injected here.
            ((ProfileSetupImageFragment_GeneratedInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // Volatile field plus a second null check under the lock guarantee a single
            // ComponentManager per instance, even with concurrent first calls.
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
        // Returns null only when the host context is null and contextInjected is false; after a
        // detach with contextInjected true, the old wrapper is returned.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new ComponentContextWrapper(onGetLayoutInflater, this));
    }
}
