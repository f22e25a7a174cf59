/*
 * Gives typed access to the start-number setup step: the logo, the start-number input, its error
 * text and the scan and no buttons. inflate creates the layout and passes its root to bind, which
 * finds every view through find and builds the binding in one step. The input is itself a layout
 * whose views are bound by StartNumberInputBinding, so that nested binding exists only if its root
 * id is found first. Any missing view aborts binding with a NullPointerException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/** View binding of fragment_profile_setup_start_number.xml: the views its screen uses, looked up by id. */
public final class FragmentProfileSetupStartNumberBinding implements ViewBinding {
   private final android.widget.LinearLayout rootView;
   public final android.widget.ImageView imageLogo;
   /**
    * A nested binding for the included input layout, not a single view; the input's own views are
    * reached through it.
    */
   public final databinding.StartNumberInputBinding inputStartNumber;
   public final android.widget.TextView textStartNumberError;
   public final nu.veldezo.event_core.components.EventButton buttonScanQr;
   public final nu.veldezo.event_core.components.EventButton buttonNo;

   public FragmentProfileSetupStartNumberBinding(android.widget.LinearLayout rootView, android.widget.ImageView imageLogo, databinding.StartNumberInputBinding inputStartNumber, android.widget.TextView textStartNumberError, nu.veldezo.event_core.components.EventButton buttonScanQr, nu.veldezo.event_core.components.EventButton buttonNo) {
      this.rootView = rootView;
      this.imageLogo = imageLogo;
      this.inputStartNumber = inputStartNumber;
      this.textStartNumberError = textStartNumberError;
      this.buttonScanQr = buttonScanQr;
      this.buttonNo = buttonNo;
   }

   @Override
   public android.widget.LinearLayout getRoot() {
      return rootView;
   }

   public static FragmentProfileSetupStartNumberBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static FragmentProfileSetupStartNumberBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating against the parent without attaching gives the root layout params from it. If
      // attachToParent is true and the parent is null, the call fails at addView.
      View root = inflater.inflate(R.layout.fragment_profile_setup_start_number, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static FragmentProfileSetupStartNumberBinding bind(View rootView) {
      android.widget.ImageView imageLogo = find(rootView, R.id.imageLogo);
      // find runs first, so a missing inputStartNumber throws here before
      // StartNumberInputBinding.bind is reached.
      databinding.StartNumberInputBinding inputStartNumber = databinding.StartNumberInputBinding.bind(find(rootView, R.id.inputStartNumber));
      android.widget.TextView textStartNumberError = find(rootView, R.id.textStartNumberError);
      nu.veldezo.event_core.components.EventButton buttonScanQr = find(rootView, R.id.buttonScanQr);
      nu.veldezo.event_core.components.EventButton buttonNo = find(rootView, R.id.buttonNo);
      return new FragmentProfileSetupStartNumberBinding((android.widget.LinearLayout) rootView, imageLogo, inputStartNumber, textStartNumberError, buttonScanQr, buttonNo);
   }

   /** The view with the id under rootView; a missing one names its id, as generated bindings do. */
   @SuppressWarnings("unchecked")
   private static <T extends View> T find(View rootView, int id) {
      // The cast to T is unchecked, so a view of the wrong class shows up as a ClassCastException
      // only where bind assigns it.
      View view = rootView.findViewById(id);
      if (view == null) {
         throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
      }
      return (T) view;
   }
}
