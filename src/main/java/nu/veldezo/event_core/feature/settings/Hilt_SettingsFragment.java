package nu.veldezo.event_core.feature.settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.bumptech.glide.c_2;
import androidx.lifecycle.ViewModelProvider;

import contextfix.ContextUtils;

import com.google.android.gms.internal.measurement.s1_2;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

import androidx.fragment.app.Fragment;

import injection.SettingsFragment_GeneratedInjector;

import managers.ComponentManager;
import managers.ComponentContextWrapper;

import components.GeneratedComponentHolder;

/**
 * Hilt's base of SettingsFragment (the settings hub): it reaches its host activity's dependency component on attach,
 * hands out a component-aware context and builds
 * its view models through the component's factory.
 */
public abstract class Hilt_SettingsFragment extends Fragment implements GeneratedComponentHolder {
    public ComponentContextWrapper contextWrapper;
    public boolean contextInjected;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_SettingsFragment() {
        super(R.layout.fragment_settings);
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

    /** Once per instance: the component is looked up (and so checked against the injector). */
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ((SettingsFragment_GeneratedInjector) generatedComponent()).getClass();
            // The fragment's @Inject fields: its navigation (ConfigManager, the navigation controller
            // of the host it is shown in) and its analytics helper.
            SettingsFragment fragment = (SettingsFragment) this;
            fragment.storage = androidx.navigation.fragment.NavHostFragment.findNavController(this);
            fragment.roleSelectionTracker = new app.profile.RoleSelectionTracker(
                ((di.ActivityComponentImpl) generatedComponent()).appComponent.eventLoggerProvider.get(), 22);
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
