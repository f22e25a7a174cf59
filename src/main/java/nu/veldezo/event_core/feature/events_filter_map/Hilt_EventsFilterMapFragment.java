/*
 * Gives the events filter map fragment its layout, a lazily created component and a wrapped
 * context. Whichever onAttach overload runs first builds the ComponentContextWrapper and, guarded
 * by the injected flag, fetches the component a single time. After that, getContext and
 * onGetLayoutInflater hand out the wrapper instead of the bare host context, and the default view
 * model factory is routed through c_2.w.
 */
package nu.veldezo.event_core.feature.events_filter_map;

import minofen.EventsFilterMapFragment_GeneratedInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.camera.core.c_2;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import util.ContextUtils;

import com.google.android.gms.internal.measurement.s1_2;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

import component.ComponentContextWrapper;
import component.ComponentManager;

import holder.GeneratedComponentHolder;

public abstract class Hilt_EventsFilterMapFragment extends Fragment implements GeneratedComponentHolder {
   public ComponentContextWrapper componentContext;
   public boolean isHiltContext;
   public volatile ComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;

   public Hilt_EventsFilterMapFragment() {
      // The layout id goes to the Fragment constructor, which inflates fragment_events_filter_map
      // as this fragment's default view.
      super(R.layout.fragment_events_filter_map);
   }

   public final void ensureComponentContext() {
      if (this.componentContext == null) {
         this.componentContext = new ComponentContextWrapper(super.getContext(), this);
         this.isHiltContext = ContextUtils.hasHiltContext(super.getContext());
      }
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the unlocked test skips the lock once a manager exists, and the
      // repeat test inside the lock stops two racing threads from each creating one.
      if (this.componentManager == null) {
         synchronized(this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = new ComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final Context getContext() {
      // Example: before any attach, super.getContext() is null and isHiltContext is still false,
      // so null comes back and no wrapper is built over a null base.
      if (super.getContext() == null && !this.isHiltContext) {
         return null;
      }
      this.ensureComponentContext();
      return this.componentContext;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return c_2.w(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureComponentContext();
      // The flag flips before the component is fetched, so when one attach reaches both this
      // overload and onAttach(Activity), only the first call gets past here.
      if (!this.injected) {
         this.injected = true;
         EventsFilterMapFragment_GeneratedInjector injector = (EventsFilterMapFragment_GeneratedInjector) this.generatedComponent();
         EventsFilterMapFragment fragment = (EventsFilterMapFragment) this;
         // Nothing to inject; only the component is checked for null
         injector.getClass();
      }
   }

   @Override
   @Deprecated
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ComponentContextWrapper context = this.componentContext;
      boolean sameContext;
      // False only when an earlier attach left a wrapper whose unwrapped context is a different
      // activity; a first attach, with no wrapper yet, counts as the same.
      if (context != null && ComponentManager.unwrap(context) != activity) {
         sameContext = false;
      } else {
         sameContext = true;
      }

      s1_2.i(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureComponentContext();
      if (!this.injected) {
         this.injected = true;
         EventsFilterMapFragment_GeneratedInjector injector = (EventsFilterMapFragment_GeneratedInjector) this.generatedComponent();
         EventsFilterMapFragment fragment = (EventsFilterMapFragment) this;
         // Nothing to inject; only the component is checked for null
         injector.getClass();
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = getLayoutInflater(bundle);
      return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
   }
}
