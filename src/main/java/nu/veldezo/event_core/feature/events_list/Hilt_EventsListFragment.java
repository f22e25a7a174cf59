/*
 * Prepares the events list fragment with its layout, a component created on first request and a
 * ComponentContextWrapper over the host. Either onAttach overload builds the wrapper and, behind
 * the injected flag, fetches the component once; no field of the fragment is assigned from it.
 * getContext returns the wrapper once attached, and onGetLayoutInflater clones its inflater around
 * a fresh wrapper.
 */
package nu.veldezo.event_core.feature.events_list;

import eventslist.EventsListFragment_GeneratedInjector;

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

public abstract class Hilt_EventsListFragment extends Fragment implements GeneratedComponentHolder {
   public ComponentContextWrapper componentContext;
   public boolean isHiltContext;
   public volatile ComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   /**
    * Nothing here resets it, so once set it stays true and a later reattach repeats no injection.
    */
   public boolean injected = false;

   public Hilt_EventsListFragment() {
      super(R.layout.fragment_events_list);
   }

   public final void ensureComponentContext() {
      if (this.componentContext == null) {
         this.componentContext = new ComponentContextWrapper(super.getContext(), this);
         // Recorded alongside the wrapper and read by getContext to decide whether to return the
         // wrapper when the base context is null.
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
      // Example: after an attach in which hasHiltContext reported true, a later call with
      // super.getContext() null still returns the cached wrapper; if it reported false, the call
      // returns null.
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
      if (!this.injected) {
         this.injected = true;
         // The cast needs the component to implement EventsListFragment_GeneratedInjector, and the
         // next cast needs this object to be an EventsListFragment, or attach throws
         // ClassCastException.
         EventsListFragment_GeneratedInjector injector = (EventsListFragment_GeneratedInjector) this.generatedComponent();
         EventsListFragment fragment = (EventsListFragment) this;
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
      if (context != null && ComponentManager.unwrap(context) != activity) {
         sameContext = false;
      } else {
         sameContext = true;
      }

      // The check runs before ensureComponentContext, so it compares against the wrapper left by
      // an earlier attach, not one built for this call.
      s1_2.i(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureComponentContext();
      if (!this.injected) {
         this.injected = true;
         EventsListFragment_GeneratedInjector injector = (EventsListFragment_GeneratedInjector) this.generatedComponent();
         EventsListFragment fragment = (EventsListFragment) this;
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
