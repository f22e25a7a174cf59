/*
 * Gives the event detail bottom sheet a Hilt component and a context that wraps its host's, and on
 * first attach fills the sheet's configBridge from the app component reached through the activity
 * component. generatedComponent creates its ComponentManager once under a double-checked lock.
 * Each onAttach overload prepares the wrapper before taking the component, and the injected flag
 * limits the field assignment to the first of them. getContext and onGetLayoutInflater give out
 * wrappers, so code using the sheet's context reaches the same component.
 */
package nu.veldezo.event_core.feature.event_detail;



import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.camera.core.c_2;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import androidx.lifecycle.ViewModelProvider;

import util.ContextUtils;

import com.google.android.gms.internal.measurement.s1_2;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

import di.ActivityComponentImpl;

import component.ComponentContextWrapper;
import component.ComponentManager;

import holder.GeneratedComponentHolder;

/**
 * Base for the event detail sheet: the Hilt component context for it; its one injected field is the config bridge.
 */
public abstract class Hilt_EventDetailBottomSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentHolder {
   /**
    * Made once, from the first host context seen, and returned by getContext from then on.
    */
   public ComponentContextWrapper componentContext;
   /**
    * Recorded with the wrapper; when true, getContext still returns the wrapper after the host
    * context becomes null.
    */
   public boolean isHiltContext;
   /**
    * Volatile so the unlocked check in generatedComponent never sees a partly built manager.
    */
   public volatile ComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   /**
    * Guards the configBridge assignment so that it runs once per instance, whichever onAttach
    * overload runs first.
    */
   public boolean injected = false;

   public Hilt_EventDetailBottomSheetFragment() {
      super(R.layout.fragment_event_detail_bottom_sheet);
   }

   public final void ensureComponentContext() {
      if (this.componentContext == null) {
         this.componentContext = new ComponentContextWrapper(super.getContext(), this);
         this.isHiltContext = ContextUtils.hasHiltContext(super.getContext());
      }
   }

   @Override
   public final Object generatedComponent() {
      // The outer check skips the lock on most calls; the inner one stops two threads that both
      // saw null from creating two managers.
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
      // Before attach, with no host context and no marked Hilt context, the sheet reports no
      // context instead of building a wrapper over null.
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
         // Both casts must hold: the component must be an ActivityComponentImpl and this must be
         // an EventDetailBottomSheetFragment, or the attach fails with a ClassCastException.
         EventDetailBottomSheetFragment_GeneratedInjector injector = (EventDetailBottomSheetFragment_GeneratedInjector) this.generatedComponent();
         // The config bridge the detail observer (FragmentObserver kind 12) reads
         ((EventDetailBottomSheetFragment) this).configBridge = ((ActivityComponentImpl) injector).appComponent.configBridgeProvider.get();
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      // The dialog fragment builds its dialog here, so its own inflater is the one to wrap.
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Each call wraps the inflater in a new ComponentContextWrapper; componentContext is not
      // reused here.
      return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
   }

   @Override
   @Deprecated
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ComponentContextWrapper context = this.componentContext;
      boolean sameContext;
      // The check fails only for a repeated attach whose activity differs from the base unwrapped
      // from the existing wrapper; a first attach, with no wrapper yet, always passes.
      if (context != null && ComponentManager.unwrap(context) != activity) {
         sameContext = false;
      } else {
         sameContext = true;
      }

      s1_2.i(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureComponentContext();
      if (!this.injected) {
         this.injected = true;
         EventDetailBottomSheetFragment_GeneratedInjector injector = (EventDetailBottomSheetFragment_GeneratedInjector) this.generatedComponent();
         // The config bridge the detail observer (FragmentObserver kind 12) reads
         ((EventDetailBottomSheetFragment) this).configBridge = ((ActivityComponentImpl) injector).appComponent.configBridgeProvider.get();
      }
   }
}
