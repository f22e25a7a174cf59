/*
 * Backs the events overview fragment with its layout, a lazily created component and a wrapped
 * context, and fills its sportFilterState field at attach time. Both onAttach overloads build the
 * ComponentContextWrapper and then call inject, which runs once per instance because of the
 * injected flag. The value comes from the sportFilterStateProvider of the component's
 * appComponent, after the component is cast to ActivityComponentImpl.
 */
package nu.veldezo.event_core.feature.events_overview;


import eventsoverview.EventsOverviewFragment_GeneratedInjector;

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

import di.ActivityComponentImpl;

import component.ComponentContextWrapper;
import component.ComponentManager;

import holder.GeneratedComponentHolder;

public abstract class Hilt_EventsOverviewFragment extends Fragment implements GeneratedComponentHolder {
   public ComponentContextWrapper componentContext;
   public boolean isHiltContext;
   public volatile ComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;

   public Hilt_EventsOverviewFragment() {
      super(R.layout.fragment_events_overview);
   }

   public final void ensureComponentContext() {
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
      // The superclass factory and this fragment are handed to c_2.w, and its result is returned
      // as the default factory.
      return c_2.w(this, super.getDefaultViewModelProviderFactory());
   }

   public final void inject() {
      if (!this.injected) {
         this.injected = true;
         // Runs inside onAttach, which precedes onCreate, so sportFilterState is assigned before
         // the fragment's creation code runs; a second attach leaves the first value in place.
         EventsOverviewFragment_GeneratedInjector injector = (EventsOverviewFragment_GeneratedInjector) this.generatedComponent();
         ((EventsOverviewFragment) this).sportFilterState = ((ActivityComponentImpl) injector).appComponent.sportFilterStateProvider.get();
      }

   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureComponentContext();
      this.inject();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = getLayoutInflater(bundle);
      // Views inflated by the clone see a new ComponentContextWrapper around the inflater instead
      // of the inflater's own context.
      return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
   }

   @Override
   @Deprecated
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ComponentContextWrapper context = this.componentContext;
      boolean sameContext;
      // Example: if the fragment is attached to one activity and then attached again to another,
      // the stored wrapper unwraps to the first activity, so sameContext is false.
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
