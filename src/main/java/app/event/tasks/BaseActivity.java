/*
 * Base activity that ties dependency injection into the activity lifecycle. The constructor
 * registers the kind-0 initializer. The component manager is built lazily and backs
 * generatedComponent. The default view-model factory is wrapped in a HiltViewModelFactory.
 * onCreate fetches a view model whose holder takes this activity's creation extras, and onDestroy
 * clears them again.
 */
package app.event.tasks;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import java.util.Objects;

import androidx.lifecycle.viewmodel.CreationExtras;

import builders.ComponentBuilder;
import di.ActivityComponentImpl;
import generated.GeneratedComponentHolder;
import types.ClassInfo;

import nu.veldezo.event_core.feature.main.MainActivity;

public abstract class BaseActivity extends o.i_2 implements GeneratedComponentHolder {
    public kotlin.reflect.jvm.internal.impl.builtins.jvm.l_2 viewModelHolder;
    /**
     * Written once under componentLock. It is volatile so that the unlocked read in
     * getComponentManager sees a fully built manager.
     */
    public volatile ob.b_2 componentManager = null;
    public final Object componentLock = new Object();
    /**
     * Set by ActivityInitializer so that member injection happens only once per instance.
     */
    public boolean injected = false;

    public BaseActivity() {
        // Because of this cast, every concrete subclass must be a MainActivity, or construction
        // fails with ClassCastException.
        this.o(new ActivityInitializer((MainActivity) this, 0));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().b();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        ActivityComponentImpl featureFlagsComponent = (ActivityComponentImpl) d4.a_2.o(nb.a_2.class, this);
        java.util.Map<Class<?>, Boolean> viewModelKeys = featureFlagsComponent.viewModelKeys();
        // Built from the same singleton and retained components as the activity component, and
        // handed to the Hilt factory together with the view-model keys.
        ComponentBuilder binding = new ComponentBuilder(22, featureFlagsComponent.singletonComponent, featureFlagsComponent.retainedComponent, false);
        // requireNonNull makes a null default factory fail here, not later inside the wrapping
        // factory.
        return new dagger.hilt.android.internal.lifecycle.HiltViewModelFactory(viewModelKeys, Objects.requireNonNull(defaultViewModelProviderFactory), binding);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Only an application holding a generated component gets the view model. Otherwise
        // viewModelHolder stays null and onDestroy skips it.
        if (this.getApplication() instanceof GeneratedComponentHolder) {
            ob.b_2 retainedManager = (ob.b_2) getComponentManager().d;
            o.i_2 hostActivity = retainedManager.b;
            o.i_2 ownerActivity = (o.i_2) retainedManager.d;
            I2.c_2 extrasFactory = new I2.c_2(2, ownerActivity);
            ViewModelStore viewModelStore = hostActivity.getViewModelStore();
            CreationExtras defaultViewModelCreationExtras = hostActivity.getDefaultViewModelCreationExtras();
            r9.p_2 mapState = new r9.p_2(viewModelStore, extrasFactory, defaultViewModelCreationExtras);
            ClassInfo classInfo = new ClassInfo(ob.d_2.class);
            String qualifiedName = classInfo.f();
            // A null qualified name means the class is local or anonymous, and such a class cannot
            // serve as a store key.
            if (qualifiedName == null) {
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            // The key is the androidx default-key prefix followed by the qualified class name, so
            // every lookup from this activity uses the same entry in the store.
            this.viewModelHolder = ((ob.d_2) mapState.o("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), classInfo)).c;
            // Extras are filled in only when the slot is empty, so an existing value is kept.
            // onDestroy resets the slot to null.
            if (this.viewModelHolder.b == null) {
                this.viewModelHolder.b = this.getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        kotlin.reflect.jvm.internal.impl.builtins.jvm.l_2 holder = this.viewModelHolder;
        if (holder != null) {
            holder.b = null;
        }
    }

    public final ob.b_2 getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // The second check inside the lock stops two racing threads from each building a
                // manager.
                if (this.componentManager == null) {
                    this.componentManager = new ob.b_2(this, 0);
                }
            }
        }
        return this.componentManager;
    }
}
