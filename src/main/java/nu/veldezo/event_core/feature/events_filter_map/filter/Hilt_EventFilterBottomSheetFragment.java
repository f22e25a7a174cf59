/*
 * Backs the event filter bottom sheet with its layout, a lazily built component and a wrapped
 * context, and fills its configBridge field on attach. Both onAttach overloads call
 * ensureComponentContext and then inject, and the injected flag limits inject to one run per
 * instance. inject reaches the sport filter state provider through the component's appComponent,
 * so that component must be an ActivityComponentImpl.
 */
package nu.veldezo.event_core.feature.events_filter_map.filter;

import eventfilter.EventFilterBottomSheetFragment_GeneratedInjector;


import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.camera.core.c_2;
import androidx.lifecycle.ViewModelProvider;

import util.ContextUtils;

import com.google.android.gms.internal.measurement.s1_2;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

import di.ActivityComponentImpl;

import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment;

import component.ComponentContextWrapper;
import component.ComponentManager;

import holder.GeneratedComponentHolder;

public abstract class Hilt_EventFilterBottomSheetFragment extends EventBaseBottomSheetFragment implements GeneratedComponentHolder {
   public ComponentContextWrapper componentContext;
   public boolean isHiltContext;
   /**
    * Volatile so a thread that skips the lock in generatedComponent still sees a fully constructed
    * manager.
    */
   public volatile ComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;

   public Hilt_EventFilterBottomSheetFragment() {
      super(R.layout.fragment_event_filter_bottom_sheet);
   }

   public final void ensureComponentContext() {
      // The first call fixes both the wrapper and isHiltContext; later calls change nothing, even
      // if the host context has since changed.
      if (this.componentContext == null) {
         this.componentContext = new ComponentContextWrapper(super.getContext(), this);
         this.isHiltContext = ContextUtils.hasHiltContext(super.getContext());
      }
   }

   @Override
   public final Object generatedComponent() {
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

   public final void inject() {
      if (!this.injected) {
         this.injected = true;
         // The component is cast twice, first to the injector type and then to
         // ActivityComponentImpl, so an object of another type makes attach fail with a
         // ClassCastException; configBridge is set here, during onAttach, before onCreate runs.
         EventFilterBottomSheetFragment_GeneratedInjector injector = (EventFilterBottomSheetFragment_GeneratedInjector) this.generatedComponent();
         ((EventFilterBottomSheetFragment) this).configBridge = ((ActivityComponentImpl) injector).appComponent.sportFilterStateProvider.get();
      }

   }

   @Override
   public final void onAttach(Context context) {
      // super.onAttach runs first so super.getContext() already holds the host when
      // ensureComponentContext wraps it.
      super.onAttach(context);
      this.ensureComponentContext();
      this.inject();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Views inflated by the clone get a ComponentContextWrapper around the superclass inflater
      // as their context.
      return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
   }

   @Override
   @Deprecated
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ComponentContextWrapper context = this.componentContext;
      boolean sameContext;
      if (context != null && ComponentManager.unwrap(context) != activity) {
         sameContext = false;
      } else {
         sameContext = true;
      }

      s1_2.i(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureComponentContext();
      this.inject();
   }
}
