/*
 * Abstract Fragment base that connects a fragment instance to a lazily created ComponentManager
 * and gives it a wrapped Context. Each onAttach overload calls initContext to wrap the host
 * context. While the injected flag is unset, it then casts generatedComponent() to this screen's
 * injector type. getContext() returns the stored wrapper. onGetLayoutInflater() clones the
 * inflater into a new wrapper, so inflated views see a wrapper context too.
 */
package nu.veldezo.event_core.feature.profile.setup;

import injection.ProfileSetupGpsFragment_GeneratedInjector;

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

public abstract class Hilt_ProfileSetupGpsFragment extends Fragment implements GeneratedComponentHolder {
    public ComponentContextWrapper contextWrapper;
    public boolean contextInjected;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Only the layout id reaches Fragment here; context and component setup wait for onAttach.
     */
    public Hilt_ProfileSetupGpsFragment() {
        super(R.layout.fragment_profile_setup_gps);
    }

    public final void initContext() {
        if (this.contextWrapper == null) {
            // super.getContext() is used rather than the overridden getContext(), because that
            // override calls initContext and would recurse.
            this.contextWrapper = new ComponentContextWrapper(super.getContext(), this);
            this.contextInjected = ContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper contextWrapper = this.contextWrapper;
        // Trace: the first attach to activity A finds contextWrapper null and passes. A later
        // attach to A again passes, while an attach to activity B fails the comparison, because
        // the wrapper still resolves to A.
        s1_2.i(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!this.injected) {
            this.injected = true;
            // The cast only checks the component type; nothing is injected here.
            ((ProfileSetupGpsFragment_GeneratedInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!this.injected) {
            this.injected = true;
            // The cast only checks the component type; nothing is injected here.
            ((ProfileSetupGpsFragment_GeneratedInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Rechecked under componentLock, so two threads that both saw null create only one
                // ComponentManager, and later calls return the same one.
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass default factory is fetched first and passed together with this fragment;
        // whatever c_2.w returns becomes this fragment's default factory.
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
        // The wrapper is rebuilt around the inflater on each call and is distinct from
        // contextWrapper.
        return onGetLayoutInflater.cloneInContext(new ComponentContextWrapper(onGetLayoutInflater, this));
    }
}
