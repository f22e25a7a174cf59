package app.event.tasks;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import java.util.Objects;

import app.component.FeatureFlagsComponent;
import app.viewmodel.FactoryEntryPoint;
import app.viewmodel.ViewModelFactory;
import compat.CompatActivity;
import db.SqlPlaceholders;
import app.viewmodel.CopiedExtras;
import extras.ExtrasFactory;
import app.viewmodel.ExtrasMap;
import generated.GeneratedComponentHolder;
import host.HostActivity;
import manager.ComponentManager;
import manager.ComponentViewModel;
import state.MapState;
import types.ClassInfo;
import wiring.ComponentBinding;

import nu.veldezo.event_core.feature.main.MainActivity;

/**
 * Base activity that lazily owns a ComponentManager and keeps a retained holder whose extras are
 * cleared on destroy.
 */
public abstract class BaseActivity extends CompatActivity implements GeneratedComponentHolder {
    public kotlin.reflect.jvm.internal.impl.builtins.jvm.l_2 viewModelHolder;
    public volatile ComponentManager componentManager = null;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseActivity() {
        // The cast means this constructor only works when the concrete subclass is MainActivity.
        this.addContextReadyListener(new ActivityInitializer((MainActivity) this, 0));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().getComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        // Wraps the default factory so view models listed in viewModelKeys are built from the
        // component binding.
        FeatureFlagsComponent featureFlagsComponent = (FeatureFlagsComponent) SqlPlaceholders.lookup(FactoryEntryPoint.class, this);
        dagger.internal.b_2 viewModelKeys = featureFlagsComponent.viewModelKeys();
        ComponentBinding binding = new ComponentBinding(22, featureFlagsComponent.component, featureFlagsComponent.activityScope, false);
        return new ViewModelFactory(viewModelKeys, Objects.requireNonNull(defaultViewModelProviderFactory), binding);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Retained state is only set up when the application itself holds a generated component.
        if (this.getApplication() instanceof GeneratedComponentHolder) {
            ComponentManager retainedManager = (ComponentManager) getComponentManager().delegate;
            HostActivity hostActivity = retainedManager.activity;
            CompatActivity ownerActivity = (CompatActivity) retainedManager.delegate;
            ExtrasFactory extrasFactory = new ExtrasFactory(2, ownerActivity);
            ViewModelStore viewModelStore = hostActivity.getViewModelStore();
            ExtrasMap defaultViewModelCreationExtras = hostActivity.getDefaultViewModelCreationExtras();
            MapState mapState = new MapState(viewModelStore, extrasFactory, defaultViewModelCreationExtras);
            ClassInfo classInfo = com.google.common.util.concurrent.b_2.r(ComponentViewModel.class);
            String qualifiedName = classInfo.getQualifiedName();
            // A class with no qualified name cannot form the ViewModelProvider default key, so it
            // is rejected here.
            if (qualifiedName == null) {
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            // The key matches the ViewModelProvider default-key format, so the same
            // ComponentViewModel survives configuration changes.
            this.viewModelHolder = ((ComponentViewModel) mapState.obtain("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), classInfo)).retained;
            // Extras are copied only on the first create; a recreated activity keeps the retained
            // ones.
            if (this.viewModelHolder.b == null) {
                this.viewModelHolder.b = (CopiedExtras) this.getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        kotlin.reflect.jvm.internal.impl.builtins.jvm.l_2 holder = this.viewModelHolder;
        if (holder != null) {
            // Clears the extras so the retained holder keeps no reference to this destroyed
            // activity.
            holder.b = null;
        }
    }

    /**
     * Double-checked locking on the volatile field creates exactly one ComponentManager per
     * activity.
     */
    public final ComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this, 0);
                }
            }
        }
        return this.componentManager;
    }
}
