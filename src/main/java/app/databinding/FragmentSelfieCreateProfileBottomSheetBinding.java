/*
 * Binds a bottom sheet layout with a container, a description text and one button under a
 * LinearLayout root. The inflate overloads inflate the layout and defer to bind, which resolves
 * each view through find. The binding is constructed only after all three views are found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/** View binding of fragment_selfie_create_profile_bottom_sheet.xml: asks to create a profile before sharing a selfie. */
public final class FragmentSelfieCreateProfileBottomSheetBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final LinearLayout container;
   public final TextView description;
   public final MaterialButton button;

   private FragmentSelfieCreateProfileBottomSheetBinding(LinearLayout rootView, LinearLayout container, TextView description, MaterialButton button) {
      this.rootView = rootView;
      this.container = container;
      this.description = description;
      this.button = button;
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   public static FragmentSelfieCreateProfileBottomSheetBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static FragmentSelfieCreateProfileBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The parent supplies layout params during inflation without attaching the view;
      // attachToParent alone decides whether addView below runs.
      View root = inflater.inflate(R.layout.fragment_selfie_create_profile_bottom_sheet, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static FragmentSelfieCreateProfileBottomSheetBinding bind(View rootView) {
      LinearLayout container = find(rootView, R.id.container);
      TextView description = find(rootView, R.id.description);
      MaterialButton button = find(rootView, R.id.button);
      // The cast throws ClassCastException if the top view is not a LinearLayout, after the three
      // lookups have succeeded.
      return new FragmentSelfieCreateProfileBottomSheetBinding((LinearLayout) rootView, container, description, button);
   }

   /** The view with the id under rootView; a missing one names its id, as generated bindings do. */
   @SuppressWarnings("unchecked")
   private static <T extends View> T find(View rootView, int id) {
      // The root itself counts as a match when it carries the id; otherwise findViewById searches
      // its descendants.
      T view = (T) (rootView.getId() == id ? rootView : rootView.findViewById(id));
      if (view == null) {
         throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
      }
      return view;
   }
}
