/*
 * Abstract Fragment base that wraps the host context and owns a lazily built ComponentManager;
 * either constructor passes a layout id to Fragment. Each onAttach overload calls the superclass,
 * then initContext, then the injector cast while injected is false. generatedComponent() creates
 * its manager under componentLock on first use. getContext() returns the stored wrapper, and
 * onGetLayoutInflater() gives inflated views a fresh wrapper context.
 */
package nu.veldezo.event_core.feature.profile.setup;

import injection.ProfileSetupShareProfileFragment_GeneratedInjector;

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

public abstract class Hilt_ProfileSetupShareProfileFragment extends Fragment implements GeneratedComponentHolder {
    public ComponentContextWrapper contextWrapper;
    public boolean contextInjected;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Uses this screen's own layout resource; the other constructor lets the caller pick any
     * layout id instead.
     */
    public Hilt_ProfileSetupShareProfileFragment() {
        super(R.layout.fragment_profile_setup_share_profile);
    }

    // The form the fragment calls, naming its layout itself
    public Hilt_ProfileSetupShareProfileFragment(int contentLayoutId) {
        // Both constructors end here, so they differ only in the layout id; the attach and context
        // logic below is the same for both.
        super(contentLayoutId);
    }

    /**
     * Reads super.getContext(), because the getContext() override calls this method. The wrapper
     * and contextInjected are set together, only while contextWrapper is null.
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
        // With no wrapper yet, the condition holds. Otherwise it holds only when the activity
        // resolved from the wrapper is the one attaching; a wrapper from activity A and an attach
        // to activity B make it false.
        s1_2.i(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!this.injected) {
            this.injected = true;
            // The cast only checks the component type; nothing is injected here.
            ((ProfileSetupShareProfileFragment_GeneratedInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // The same flag guards the Activity overload, so the cast runs once per instance while
        // injected stays true.
        if (!this.injected) {
            this.injected = true;
            // The cast only checks the component type; nothing is injected here.
            ((ProfileSetupShareProfileFragment_GeneratedInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // The second null check under the lock stops two concurrent first calls from each
            // creating a ComponentManager.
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
        // The superclass factory and this fragment go to c_2.w, whose result is returned.
        return c_2.w(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // With no host context, null is returned unless contextInjected was set by an earlier
        // initContext, in which case the old wrapper comes back.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Each call builds a new wrapper around the inflater, separate from contextWrapper.
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new ComponentContextWrapper(onGetLayoutInflater, this));
    }
}
