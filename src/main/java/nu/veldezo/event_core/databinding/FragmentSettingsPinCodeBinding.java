/*
 * Binds the PIN code screen. bind first finds each plain view under the FrameLayout root. It then
 * wraps the dots row in a LoaderItemBinding and the keyboard in a MultiLayoutBinding, built from
 * the views that PinKeypadBinding finds inside it. inflate inflates the layout and hands its root
 * to bind. Each direct lookup goes through find, so the first missing id in lookup order ends
 * binding with a NullPointerException naming that id.
 */
package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import app.databinding.LoaderItemBinding;
import app.databinding.MultiLayoutBinding;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/**
 * View binding of fragment_settings_pin_code.xml: back (close), the profile's avatar, initials and
 * name, the status text, the indicator dots (variant 5 of LoaderItemBinding, root and container the
 * dots' row), the keypad as a MultiLayoutBinding (second = backspace, third = dismiss, layout = the
 * digits tagged digit0..digit9) and the loading overlay with its indicator (progress).
 */
public final class FragmentSettingsPinCodeBinding implements ViewBinding {
   private final FrameLayout rootView;
   public final LinearLayout content;
   public final View backButton;
   public final ImageView avatar;
   public final TextView initials;
   public final TextView name;
   public final TextView status;
   public final LoaderItemBinding indicator;
   public final MultiLayoutBinding pad;
   public final ProgressBar progress;
   public final FrameLayout loadingOverlay;

   public FragmentSettingsPinCodeBinding(FrameLayout rootView, LinearLayout content, View backButton, ImageView avatar, TextView initials, TextView name, TextView status, LoaderItemBinding indicator, MultiLayoutBinding pad, ProgressBar progress, FrameLayout loadingOverlay) {
      this.rootView = rootView;
      this.content = content;
      this.backButton = backButton;
      this.avatar = avatar;
      this.initials = initials;
      this.name = name;
      this.status = status;
      this.indicator = indicator;
      this.pad = pad;
      this.progress = progress;
      this.loadingOverlay = loadingOverlay;
   }

   @Override
   public FrameLayout getRoot() {
      return rootView;
   }

   public static FragmentSettingsPinCodeBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * Passing parent without attaching lets the inflater build the root's layout params for that
    * parent. The root is added afterwards only when attachToParent is true, which needs a non-null
    * parent.
    */
   public static FragmentSettingsPinCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.fragment_settings_pin_code, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static FragmentSettingsPinCodeBinding bind(View rootView) {
      LinearLayout content = find(rootView, R.id.content);
      // The close id fills the backButton field, so code reading backButton gets the view whose id
      // is close.
      View backButton = find(rootView, R.id.close);
      ImageView avatar = find(rootView, R.id.avatar);
      TextView initials = find(rootView, R.id.initials);
      TextView name = find(rootView, R.id.name);
      TextView status = find(rootView, R.id.status);
      LinearLayout dots = find(rootView, R.id.indicator);
      // The same dots row is passed twice, once as the ViewGroup argument and once as the Object
      // argument.
      LoaderItemBinding indicator = new LoaderItemBinding(5, (ViewGroup) dots, (Object) dots);
      ViewGroup keyboard = find(rootView, R.id.keyboard);
      // The keypad's backspace, dismiss and digit views come from this nested binding rather than
      // from this class's find.
      PinKeypadBinding keypad = PinKeypadBinding.bind(keyboard);
      View backspace = keypad.backspace;
      View dismiss = keypad.dismiss;
      View digits = keypad.digitPad;
      // Argument order decides which keypad view lands in each slot of pad. Swapping backspace and
      // dismiss here would swap them for every reader of pad.
      MultiLayoutBinding pad = new MultiLayoutBinding(keyboard, backspace, dismiss, digits, 1);
      ProgressBar progress = find(rootView, R.id.loadingIndicator);
      FrameLayout loadingOverlay = find(rootView, R.id.loadingOverlay);
      // The root cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentSettingsPinCodeBinding((FrameLayout) rootView, content, backButton, avatar, initials, name, status, indicator, pad, progress, loadingOverlay);
   }

   /** The view with the id under rootView; a missing one names its id, as generated bindings do. */
   @SuppressWarnings("unchecked")
   private static <T extends View> T find(View rootView, int id) {
      View view = rootView.findViewById(id);
      if (view == null) {
         throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
      }
      // T is erased, so a view of another type is only rejected at the caller's assignment, with a
      // ClassCastException.
      return (T) view;
   }
}
