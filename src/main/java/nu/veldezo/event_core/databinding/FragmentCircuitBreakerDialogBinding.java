/*
 * Holds the outage dialog's root LinearLayout together with its button, countdown text, icon, icon
 * background and progress bar. inflate inflates the layout without attaching it and then adds it
 * to the parent only when asked; bind resolves each view once through find and passes them to the
 * private constructor, so every instance comes from bind.
 */
package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/** View binding of fragment_circuit_breaker_dialog.xml: the views the outage dialog uses, looked up by id. */
public final class FragmentCircuitBreakerDialogBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final Button button;
   public final TextView countdownText;
   public final ImageView icon;
   public final ImageView iconBackground;
   public final ProgressBar progressBar;

   private FragmentCircuitBreakerDialogBinding(LinearLayout rootView, Button button, TextView countdownText, ImageView icon, ImageView iconBackground, ProgressBar progressBar) {
      this.rootView = rootView;
      this.button = button;
      this.countdownText = countdownText;
      this.icon = icon;
      this.iconBackground = iconBackground;
      this.progressBar = progressBar;
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   public static FragmentCircuitBreakerDialogBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static FragmentCircuitBreakerDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Passing false here makes inflate return the dialog layout's root rather than the parent;
      // attaching is then done separately, just below.
      View root = inflater.inflate(R.layout.fragment_circuit_breaker_dialog, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static FragmentCircuitBreakerDialogBinding bind(View rootView) {
      // The lookups run in this order, and the first view that is missing throws before the
      // remaining views are looked up.
      Button button = find(rootView, R.id.button);
      TextView countdownText = find(rootView, R.id.countdownText);
      ImageView icon = find(rootView, R.id.icon);
      ImageView iconBackground = find(rootView, R.id.iconBackground);
      ProgressBar progressBar = find(rootView, R.id.progressBar);
      // Casting the root to LinearLayout requires the dialog layout's root to be one; otherwise
      // this throws ClassCastException.
      return new FragmentCircuitBreakerDialogBinding((LinearLayout) rootView, button, countdownText, icon, iconBackground, progressBar);
   }

   /** The view with the id under rootView; a missing one names its id, as generated bindings do. */
   @SuppressWarnings("unchecked")
   private static <T extends View> T find(View rootView, int id) {
      // The root is checked before its descendants, so an id that sits on the root itself still
      // resolves.
      T view = (T) (rootView.getId() == id ? rootView : rootView.findViewById(id));
      if (view == null) {
         // getResourceName turns the numeric id into its resource name for the message; it throws
         // Resources.NotFoundException if the id is not a resource.
         throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
      }
      return view;
   }
}
