/*
 * Gathers the overlay's root row and its two text views, text and time, into one object. inflate
 * produces the root, and bind fetches both children through find before calling the private
 * constructor. The static methods are therefore the only way to obtain an instance.
 */
package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/** View binding of overlay_selfie_juichmoment.xml: the views its overlay fills, looked up by id. */
public final class OverlaySelfieJuichmomentBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final TextView text;
   public final TextView time;

   /**
    * Private, so every instance passes through bind's lookups.
    */
   private OverlaySelfieJuichmomentBinding(LinearLayout rootView, TextView text, TextView time) {
      this.rootView = rootView;
      this.text = text;
      this.time = time;
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   public static OverlaySelfieJuichmomentBinding inflate(LayoutInflater inflater) {
      // With no parent, the root gets no layout params from one and is never attached.
      return inflate(inflater, null, false);
   }

   public static OverlaySelfieJuichmomentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false, so the inflater returns the root itself. The parent, when given,
      // only shapes the layout params.
      View root = inflater.inflate(R.layout.overlay_selfie_juichmoment, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static OverlaySelfieJuichmomentBinding bind(View rootView) {
      // text is looked up before time, so when both are missing, the message names text.
      TextView text = find(rootView, R.id.text);
      TextView time = find(rootView, R.id.time);
      return new OverlaySelfieJuichmomentBinding((LinearLayout) rootView, text, time);
   }

   /** The view with the id under rootView; a missing one names its id, as generated bindings do. */
   @SuppressWarnings("unchecked")
   private static <T extends View> T find(View rootView, int id) {
      // Casting before the null check is harmless, since a null reference passes any cast.
      T view = (T) rootView.findViewById(id);
      if (view == null) {
         // The message carries the id's full resource name, so a layout without the view shows
         // which one it lacks.
         throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
      }
      return view;
   }
}
