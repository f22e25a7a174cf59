/*
 * Gives the e-mail validation screen its component wiring. Attaching builds one
 * ComponentContextWrapper from the host context and runs inject, which casts the component to the
 * injector type a single time. getContext, the layout inflater and the view model factory then
 * hand out values tied to this fragment. The shared state is the wrapper, the isHiltContext flag,
 * the lazily created ComponentManager and the injected flag. An attach must come first, or
 * getContext returns null.
 */
package nu.veldezo.event_core.feature.email_validation;

import injection.EmailValidationFragment_GeneratedInjector;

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

/**
 * Base for the e-mail validation screen: on attach it gets its component from the host (the activity's component,
 * which implements EmailValidationFragment_GeneratedInjector); the layout is fixed by the constructor.
 */
public abstract class Hilt_EmailValidationFragment extends Fragment implements GeneratedComponentHolder {
   /**
    * Kept for the life of the instance; a later attach reuses it, even if the host context has
    * changed.
    */
   public ComponentContextWrapper componentContext;
   public boolean isHiltContext;
   /**
    * Volatile because generatedComponent reads it outside the lock.
    */
   public volatile ComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;

   public Hilt_EmailValidationFragment() {
      super(R.layout.fragment_email_validation);
   }

   /**
    * Uses super.getContext(), so it only yields a useful wrapper once the fragment is attached;
    * after the first call it does nothing.
    */
   public final void ensureComponentContext() {
      if (this.componentContext == null) {
         this.componentContext = new ComponentContextWrapper(super.getContext(), this);
         this.isHiltContext = ContextUtils.hasHiltContext(super.getContext());
      }
   }

   @Override
   public final Object generatedComponent() {
      // Only the first caller takes the lock; the second null test inside it keeps a racing thread
      // from creating a second manager.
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
      // With no host and the flag unset (the state before any attach), this returns null rather
      // than creating a wrapper around a null context.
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

   /** The fragment has no injected fields: the cast only checks the component type. */
   public final void inject() {
      if (!this.injected) {
         this.injected = true;
         (((EmailValidationFragment_GeneratedInjector) this.generatedComponent())).getClass();
      }
   }

   @Override
   public final void onAttach(Context context) {
      // With the AndroidX Fragment base, super.onAttach(context) itself calls onAttach(Activity)
      // when the host has an activity. That overload then runs the context check, builds the
      // wrapper and injects, so both calls here are no-ops.
      super.onAttach(context);
      this.ensureComponentContext();
      this.inject();
   }

   @Override
   @Deprecated
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ComponentContextWrapper context = this.componentContext;
      // True on the first attach (no wrapper yet) or when the stored wrapper unwraps to the same
      // activity now being attached.
      boolean sameContext = context == null || ComponentManager.unwrap(context) == activity;
      s1_2.i(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureComponentContext();
      this.inject();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Each call wraps the inflater in a new ComponentContextWrapper; it is distinct from the
      // componentContext field.
      return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
   }
}
