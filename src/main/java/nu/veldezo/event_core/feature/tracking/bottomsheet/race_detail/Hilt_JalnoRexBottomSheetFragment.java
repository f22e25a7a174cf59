package nu.veldezo.event_core.feature.tracking.bottomsheet.race_detail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.camera.core.c_2;
import androidx.lifecycle.ViewModelProvider;

import contextfix.ContextUtils;

import com.google.android.gms.internal.measurement.s1_2;


import managers.ComponentManager;
import managers.ComponentContextWrapper;

import components.GeneratedComponentHolder;

/**
 * Hilt base of the race detail sheet (JalnoRexBottomSheetFragment), in the form of the other sheets' bases: it reaches its host's dependency component on attach, hands out a
 * component-aware context and builds its view models through the component's factory.
 */
public abstract class Hilt_JalnoRexBottomSheetFragment extends nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment implements GeneratedComponentHolder {
    public ComponentContextWrapper contextWrapper;
    public boolean contextInjected;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * The sheet's layout (fragment_jalno_rex_bottom_sheet), which JalnoRexBottomSheetFragment binds; as the app's
     * other sheets, it tells the screen beneath when it closes ("sheet_closed").
     */
    public Hilt_JalnoRexBottomSheetFragment() {
        super(com.mylaps.eventapp.blackmoressydneyrunningfestival.R.layout.fragment_jalno_rex_bottom_sheet);
    }

    /** Builds the wrapper once, on first use after attach. */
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
        s1_2.i(contextWrapper == null || ComponentManager.unwrap(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    /** Once per instance: the component is looked up (and so checked); nothing is injected. */
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            generatedComponent().getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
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
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }
}
