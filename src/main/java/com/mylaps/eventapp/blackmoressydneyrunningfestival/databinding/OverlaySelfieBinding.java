/*
 * Turns the overlay_selfie layout into a typed holder of its root and three text views. Both
 * inflate overloads inflate the layout and hand its root to bind, which looks up each child
 * through find before building the holder. A missing child makes bind throw, so each field is
 * non-null once a binding exists. The one-argument inflate passes no parent and attaches nothing.
 */
package com.mylaps.eventapp.blackmoressydneyrunningfestival.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/** View binding of overlay_selfie.xml: the views its overlay fills, looked up by id. */
public final class OverlaySelfieBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final TextView text;
   public final TextView distance;
   public final TextView time;

   private OverlaySelfieBinding(LinearLayout rootView, TextView text, TextView distance, TextView time) {
      this.rootView = rootView;
      this.text = text;
      this.distance = distance;
      this.time = time;
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   public static OverlaySelfieBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static OverlaySelfieBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The root is never attached here, but the parent still supplies its layout params; when
      // attachToParent is true, parent must be non-null for the addView below.
      View root = inflater.inflate(R.layout.overlay_selfie, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static OverlaySelfieBinding bind(View rootView) {
      TextView text = find(rootView, R.id.text);
      TextView distance = find(rootView, R.id.distance);
      TextView time = find(rootView, R.id.time);
      // rootView must be the layout's LinearLayout root; any other root type fails this cast with
      // a ClassCastException.
      return new OverlaySelfieBinding((LinearLayout) rootView, text, distance, time);
   }

   /** The view with the id under rootView; a missing one names its id, as generated bindings do. */
   @SuppressWarnings("unchecked")
   private static <T extends View> T find(View rootView, int id) {
      T view = (T) rootView.findViewById(id);
      // Throws on the first missing id, naming it by resource name, so a layout lacking distance
      // reports that id rather than a later null dereference.
      if (view == null) {
         throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
      }
      return view;
   }
}
