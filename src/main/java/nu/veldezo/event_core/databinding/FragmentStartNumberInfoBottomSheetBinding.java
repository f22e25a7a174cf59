/*
 * Holds the help sheet's NestedScrollView root, its container and the description text, each set
 * once by the constructor. There is no inflate, so callers inflate the layout themselves and pass
 * the root to bind.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import startnumber.StartNumberInfoBinder;

/** View binding of fragment_start_number_info_bottom_sheet.xml (the start number help sheet); startnumber.StartNumberInfoBinder looks its views up. */
public final class FragmentStartNumberInfoBottomSheetBinding implements ViewBinding {
   private final NestedScrollView rootView;
   public final LinearLayout container;
   public final TextView description;

   public FragmentStartNumberInfoBottomSheetBinding(NestedScrollView rootView, LinearLayout container, TextView description) {
      this.rootView = rootView;
      this.container = container;
      this.description = description;
   }

   @Override
   public NestedScrollView getRoot() {
      return rootView;
   }

   public static FragmentStartNumberInfoBottomSheetBinding bind(View rootView) {
      // BINDER's result is cast to this type, so a binder that returns any other object makes bind
      // throw ClassCastException.
      return (FragmentStartNumberInfoBottomSheetBinding) StartNumberInfoBinder.BINDER.invoke(rootView);
   }
}
