package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/** The about sheet's views (layout fragment_about_bottom_sheet): the app's version, build and copyright. */
public final class FragmentAboutBottomSheetBinding implements ViewBinding {
   /**
    * This is the sheet's root, also returned by getRoot.
    */
   public final LinearLayout container;
   public final TextView versionText;
   public final TextView buildText;
   public final TextView copyrightText;

   /**
    * The constructor is private, so bind is the way a binding is made.
    */
   private FragmentAboutBottomSheetBinding(LinearLayout container, TextView versionText, TextView buildText, TextView copyrightText) {
      this.container = container;
      this.versionText = versionText;
      this.buildText = buildText;
      this.copyrightText = copyrightText;
   }

   @Override
   public LinearLayout getRoot() {
      return container;
   }

   /**
    * findViewById searches view and its descendants, so view can be the sheet's root. Each result
    * is cast to the type its field declares.
    */
   public static FragmentAboutBottomSheetBinding bind(View view) {
      return new FragmentAboutBottomSheetBinding(
         (LinearLayout) view.findViewById(R.id.container),
         (TextView) view.findViewById(R.id.versionText),
         (TextView) view.findViewById(R.id.buildText),
         (TextView) view.findViewById(R.id.copyrightText));
   }
}
