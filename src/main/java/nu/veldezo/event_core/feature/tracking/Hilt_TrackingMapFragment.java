/*
 * Gives the tracking map fragment its component and a context that carries it. generatedComponent
 * creates one ComponentManager lazily under a lock and reuses it. getContext and
 * onGetLayoutInflater both hand out ComponentContextWrapper-based contexts. Both onAttach
 * overloads build the wrapper first and fetch the component only once per instance.
 */
package nu.veldezo.event_core.feature.tracking;

import tracking.TrackingMapNavigationTarget;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.camera.core.c_2;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import contextfix.ContextUtils;

import com.google.android.gms.internal.measurement.s1_2;

import managers.ComponentContextWrapper;
import component.ComponentManager;

import components.GeneratedComponentHolder;

// Hilt's base of TrackingMapFragment (written for this build in the form of the other screens' bases): its
// component is the activity's, which implements TrackingMapNavigationTarget; the layout is fragment_tracking_map.
public abstract class Hilt_TrackingMapFragment extends Fragment implements GeneratedComponentHolder {

    /**
     * Volatile, read without the lock on the fast path; it must never be seen half built.
     */
    public volatile ComponentManager componentManager;

    public final Object componentLock = new Object();

    public ComponentContextWrapper contextWrapper;

    /**
     * Only set alongside the wrapper's first creation, from the context the fragment had then.
     */
    public boolean disableGetContextFix;

    /**
     * Guards the component lookup, so it runs only on the first attach even though both attach
     * overloads can run.
     */
    public boolean injected;

    public Hilt_TrackingMapFragment() {
        super(R.layout.fragment_tracking_map);
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (this.componentLock) {
                // The second null check keeps concurrent first calls from each making a manager.
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // A detached fragment reports no context, unless the flag taken at the first wrap keeps
        // the earlier wrapper in use.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        var wrapDefaultFactory = c_2.w(this, super.getDefaultViewModelProviderFactory());
        return wrapDefaultFactory;
    }

    public final void initializeContextWrapper() {
        // The wrapper is made once; later attaches reuse it instead of wrapping the new host
        // context.
        if (contextWrapper == null) {
            contextWrapper = new ComponentContextWrapper(super.getContext(), this);
            disableGetContextFix = ContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        if (!injected) {
            injected = true;
            // Throws ClassCastException if the host's component does not implement
            // TrackingMapNavigationTarget.
            TrackingMapNavigationTarget component = (TrackingMapNavigationTarget) generatedComponent();
            TrackingMapFragment fragment = (TrackingMapFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = getLayoutInflater(savedInstanceState);
        var componentContextWrapper = new ComponentContextWrapper(inflater, this);
        // Views inflated through this clone get the wrapper as their context.
        return inflater.cloneInContext(componentContextWrapper);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // True on a first attach, or when the existing wrapper unwraps to this same activity.
        s1_2.i(contextWrapper == null || ComponentManager.unwrap(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        if (!injected) {
            injected = true;
            TrackingMapNavigationTarget component = (TrackingMapNavigationTarget) generatedComponent();
            TrackingMapFragment fragment = (TrackingMapFragment) this;
        }
    }

}
