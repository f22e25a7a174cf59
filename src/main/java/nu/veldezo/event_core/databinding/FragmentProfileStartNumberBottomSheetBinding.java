/*
 * Binds the start-number sheet: a LinearLayout root with a close button, a layout, a nested start
 * number field binding, a next-action row with its button and a progress bar. inflate passes the
 * new root to bind, which fills the fields through find, so a missing id throws with its name. The
 * five getters after find are not fields. Each searches the root again on every call for the
 * profile header and input views that the start number observer fills.
 */
package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/** View binding of fragment_profile_start_number_bottom_sheet.xml: the views its screen uses, looked up by id. */
public final class FragmentProfileStartNumberBottomSheetBinding implements ViewBinding {
   private final android.widget.LinearLayout rootView;
   public final nu.veldezo.event_core.components.EventActionButton close;
   public final android.widget.LinearLayout layout;
   /**
    * A nested binding, not a single view, rooted at the view with id phoneNumber; its children are
    * reached through it.
    */
   public final nu.veldezo.event_core.databinding.StartNumberFieldBinding phoneNumber;
   public final android.widget.LinearLayout nextActionLayout;
   public final nu.veldezo.event_core.components.EventButton actionButton;
   public final android.widget.ProgressBar progressBar;

   public FragmentProfileStartNumberBottomSheetBinding(android.widget.LinearLayout rootView, nu.veldezo.event_core.components.EventActionButton close, android.widget.LinearLayout layout, nu.veldezo.event_core.databinding.StartNumberFieldBinding phoneNumber, android.widget.LinearLayout nextActionLayout, nu.veldezo.event_core.components.EventButton actionButton, android.widget.ProgressBar progressBar) {
      this.rootView = rootView;
      this.close = close;
      this.layout = layout;
      this.phoneNumber = phoneNumber;
      this.nextActionLayout = nextActionLayout;
      this.actionButton = actionButton;
      this.progressBar = progressBar;
   }

   @Override
   public android.widget.LinearLayout getRoot() {
      return rootView;
   }

   public static FragmentProfileStartNumberBottomSheetBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * attachToParent true needs a non-null parent, since the root is added by hand after inflating
    * with attach set to false.
    */
   public static FragmentProfileStartNumberBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.fragment_profile_start_number_bottom_sheet, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static FragmentProfileStartNumberBottomSheetBinding bind(View rootView) {
      nu.veldezo.event_core.components.EventActionButton close = find(rootView, R.id.close);
      android.widget.LinearLayout layout = find(rootView, R.id.layout);
      // The nested binding is built before the remaining lookups, so the later ids are only
      // checked once this view has been found.
      nu.veldezo.event_core.databinding.StartNumberFieldBinding phoneNumber = nu.veldezo.event_core.databinding.StartNumberFieldBinding.bind(find(rootView, R.id.phoneNumber));
      android.widget.LinearLayout nextActionLayout = find(rootView, R.id.nextActionLayout);
      nu.veldezo.event_core.components.EventButton actionButton = find(rootView, R.id.actionButton);
      android.widget.ProgressBar progressBar = find(rootView, R.id.progressBar);
      // The root must be a LinearLayout; any other root type throws ClassCastException, but only
      // after all six lookups succeed.
      return new FragmentProfileStartNumberBottomSheetBinding((android.widget.LinearLayout) rootView, close, layout, phoneNumber, nextActionLayout, actionButton, progressBar);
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

   // The profile header and start number field the start number observer (FragmentObserver kind 13)
   // fills, looked up under the root by id.
   public android.widget.TextView getInitials() {
      // Unlike the fields, these getters never throw on a missing id. findViewById returns null,
      // so callers get null when the layout lacks the view.
      return rootView.findViewById(R.id.initials);
   }

   public android.widget.ImageView getAvatar() {
      return rootView.findViewById(R.id.avatar);
   }

   public android.widget.TextView getName() {
      return rootView.findViewById(R.id.name);
   }

   public com.google.android.material.textfield.TextInputLayout getStartNumberInput() {
      return rootView.findViewById(R.id.startNumberInput);
   }

   /**
    * Returned as a plain View, so callers can set a click listener or visibility without a cast.
    */
   public View getDeleteButton() {
      return rootView.findViewById(R.id.deleteButton);
   }
}
