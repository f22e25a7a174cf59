/*
 * Gathers the PIN keypad's root, its digit container, backspace and dismiss controls into one
 * object. inflate builds the views, and bind fetches the three children through find before
 * calling the private constructor. Any child the layout lacks makes bind throw with that child's
 * name.
 */
package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/** View binding of view_pin_keypad.xml: the PIN keypad: digits tagged digit0..digit9, backspace and dismiss. */
public final class PinKeypadBinding implements ViewBinding {
   private final LinearLayout rootView;
   /**
    * Container of the digit keys. The keys get no fields of their own, so code reaches them
    * through this layout.
    */
   public final LinearLayout digitPad;
   public final ImageButton backspace;
   public final Button dismiss;

   /**
    * Private, so instances only come from bind with all three children found.
    */
   private PinKeypadBinding(LinearLayout rootView, LinearLayout digitPad, ImageButton backspace, Button dismiss) {
      this.rootView = rootView;
      this.digitPad = digitPad;
      this.backspace = backspace;
      this.dismiss = dismiss;
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   public static PinKeypadBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static PinKeypadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The parent only sizes the root's layout params here; whether it is attached depends on
      // attachToParent.
      View root = inflater.inflate(R.layout.view_pin_keypad, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static PinKeypadBinding bind(View rootView) {
      // Lookup order is digitPad, backspace, then dismiss, so the first missing one is the one
      // named in the exception.
      LinearLayout digitPad = find(rootView, R.id.digitPad);
      ImageButton backspace = find(rootView, R.id.backspace);
      Button dismiss = find(rootView, R.id.dismiss);
      return new PinKeypadBinding((LinearLayout) rootView, digitPad, backspace, dismiss);
   }

   /** The view with the id under rootView; a missing one names its id, as generated bindings do. */
   @SuppressWarnings("unchecked")
   private static <T extends View> T find(View rootView, int id) {
      // The root is returned when it carries the id itself; otherwise its subtree is searched.
      T view = (T) (rootView.getId() == id ? rootView : rootView.findViewById(id));
      if (view == null) {
         // Reached only when neither the root nor any descendant has the id; the message gives its
         // resource name.
         throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
      }
      return view;
   }
}
