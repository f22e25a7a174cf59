/*
 * Binds the follow-by-PIN screen: the PIN text, an error line, a progress bar, a QR button, and a
 * keypad bound as its own nested binding. Avatar, initials and name are not checked at bind time.
 * They are searched on demand and may be null.
 */
package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/** View binding of fragment_follow_pin_code.xml: follow with a PIN: entered digits, error, keypad, QR button. */
public final class FragmentFollowPinCodeBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final TextView pinCode;
   public final TextView errorMessage;
   public final ProgressBar progress;
   public final ImageButton qr;
   /**
    * Built from the view found under the keypadView id, not from the screen root.
    */
   public final PinKeypadBinding keypadView;

   private FragmentFollowPinCodeBinding(LinearLayout rootView, TextView pinCode, TextView errorMessage, ProgressBar progress, ImageButton qr, PinKeypadBinding keypadView) {
      this.rootView = rootView;
      this.pinCode = pinCode;
      this.errorMessage = errorMessage;
      this.progress = progress;
      this.qr = qr;
      this.keypadView = keypadView;
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   public static FragmentFollowPinCodeBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static FragmentFollowPinCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflated without attaching; a true flag adds the root to the parent by hand and needs that
      // parent to be non-null.
      View root = inflater.inflate(R.layout.fragment_follow_pin_code, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static FragmentFollowPinCodeBinding bind(View rootView) {
      // Lookups run in field order, and the first missing id stops bind with an exception that
      // names it.
      TextView pinCode = find(rootView, R.id.pinCode);
      TextView errorMessage = find(rootView, R.id.errorMessage);
      ProgressBar progress = find(rootView, R.id.progress);
      ImageButton qr = find(rootView, R.id.qr);
      // find throws first if keypadView is missing, so PinKeypadBinding.bind never receives null.
      PinKeypadBinding keypadView = PinKeypadBinding.bind(find(rootView, R.id.keypadView));
      // Needs a LinearLayout root, or the cast throws ClassCastException.
      return new FragmentFollowPinCodeBinding((LinearLayout) rootView, pinCode, errorMessage, progress, qr, keypadView);
   }

   /** The view with the id under rootView; a missing one names its id, as generated bindings do. */
   @SuppressWarnings("unchecked")
   private static <T extends View> T find(View rootView, int id) {
      // The root's own id is tested first, then its descendants are searched.
      T view = (T) (rootView.getId() == id ? rootView : rootView.findViewById(id));
      if (view == null) {
         throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
      }
      return view;
   }

   // the followed participant's avatar, initials and name that the scanned-pin observer (FragmentObserver) fills
   public ImageView getAvatar() {
      // Each of these getters searches from the root on every call and returns null when its id is
      // absent, with no exception.
      return rootView.findViewById(R.id.avatar);
   }

   public TextView getInitials() {
      return rootView.findViewById(R.id.initials);
   }

   public TextView getName() {
      return rootView.findViewById(R.id.name);
   }


   /** The screen's content (its root) that the window-insets callback pads. */
   public View getContent() {
      // The same object as getRoot, only typed as View.
      return rootView;
   }
}
