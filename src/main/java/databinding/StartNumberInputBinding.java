/*
 * Binds the start-number input layout: inflate reads start_number_input and passes its root to
 * bind, which finds the single EditText by id and keeps it with the FrameLayout root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/** View binding of start_number_input.xml: the views its screen uses, looked up by id. */
public final class StartNumberInputBinding implements ViewBinding {
   private final android.widget.FrameLayout rootView;
   public final android.widget.EditText editTextField;

   public StartNumberInputBinding(android.widget.FrameLayout rootView, android.widget.EditText editTextField) {
      this.rootView = rootView;
      this.editTextField = editTextField;
   }

   @Override
   public android.widget.FrameLayout getRoot() {
      return rootView;
   }

   public static StartNumberInputBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * The layout is inflated unattached; attachToParent true adds the view afterwards and then
    * requires a non-null parent.
    */
   public static StartNumberInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.start_number_input, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static StartNumberInputBinding bind(View rootView) {
      android.widget.EditText editTextField = find(rootView, R.id.editTextField);
      // The root must be a FrameLayout; any other view makes this cast throw ClassCastException.
      return new StartNumberInputBinding((android.widget.FrameLayout) rootView, editTextField);
   }

   /** The view with the id under rootView; a missing one names its id, as generated bindings do. */
   @SuppressWarnings("unchecked")
   private static <T extends View> T find(View rootView, int id) {
      // A missing editTextField id makes find throw a NullPointerException carrying the id's
      // resource name, so bind never returns a binding with a null field.
      View view = rootView.findViewById(id);
      if (view == null) {
         throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
      }
      return (T) view;
   }
}
