package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/** View binding of start_number_field.xml: the views its screen uses, looked up by id. */
public final class StartNumberFieldBinding implements ViewBinding {
   private final android.widget.FrameLayout rootView;
   public final androidx.appcompat.widget.AppCompatEditText input;

   public StartNumberFieldBinding(android.widget.FrameLayout rootView, androidx.appcompat.widget.AppCompatEditText input) {
      this.rootView = rootView;
      this.input = input;
   }

   /** The root view under the name the screen reads it by. */
   public android.widget.FrameLayout getContainer() {
      return rootView;
   }

   @Override
   public android.widget.FrameLayout getRoot() {
      return rootView;
   }

   public static StartNumberFieldBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static StartNumberFieldBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.start_number_field, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static StartNumberFieldBinding bind(View rootView) {
      androidx.appcompat.widget.AppCompatEditText input = find(rootView, R.id.input);
      return new StartNumberFieldBinding((android.widget.FrameLayout) rootView, input);
   }

   /** The view with the id under rootView; a missing one names its id, as generated bindings do. */
   @SuppressWarnings("unchecked")
   private static <T extends View> T find(View rootView, int id) {
      View view = rootView.findViewById(id);
      if (view == null) {
         throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
      }
      return (T) view;
   }
}
