/*
 * Binds the participant detail sheet layout in two stages. bind resolves the time circle, the
 * follow and subscribe buttons, the map container and the loader, then the constructor resolves
 * the header views from the same root. Every lookup goes through find, so one missing id aborts
 * construction with a NullPointerException naming that id, and no partly filled binding is
 * returned. The inflate overloads only inflate the layout and defer to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import android.widget.ProgressBar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.android.material.button.MaterialButton;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/** View binding of fragment_participant_detail_bottom_sheet.xml: participant detail sheet: header (avatar, initials, name, description, race state, live tracking), progress, progress circle, follow/subscribe buttons, map, loader. */
public final class FragmentParticipantDetailBottomSheetBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final DonutProgress timeCircle;
   public final MaterialButton buttonFollow;
   public final MaterialButton buttonSubscribe;
   public final FragmentContainerView mapContainer;
   public final ProgressBar loader;
   public final ImageView avatar;
   public final TextView initials;
   public final TextView name;
   public final TextView description;
   public final ComposeView raceStateView;
   public final MaterialButton liveTracking;
   public final DonutProgress progress;
   public final FragmentContainerView fragmentContainer;

   /**
    * header is the view the header widgets are searched under; bind passes the root itself, so
    * those ids only need to exist somewhere in the inflated tree.
    */
   private FragmentParticipantDetailBottomSheetBinding(LinearLayout rootView, DonutProgress timeCircle, MaterialButton buttonFollow, MaterialButton buttonSubscribe, FragmentContainerView mapContainer, ProgressBar loader, View header) {
      this.rootView = rootView;
      this.timeCircle = timeCircle;
      this.buttonFollow = buttonFollow;
      this.buttonSubscribe = buttonSubscribe;
      this.mapContainer = mapContainer;
      this.loader = loader;
      // These lookups run inside the constructor after the passed-in fields are set, so a missing
      // header view throws here rather than in bind.
      this.avatar = find(header, R.id.avatar);
      this.initials = find(header, R.id.initials);
      this.name = find(header, R.id.name);
      this.description = find(header, R.id.description);
      this.raceStateView = find(header, R.id.raceStateView);
      this.liveTracking = find(header, R.id.liveTracking);
      this.progress = find(header, R.id.progress);
      this.fragmentContainer = find(header, R.id.fragmentContainer);
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   public static FragmentParticipantDetailBottomSheetBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static FragmentParticipantDetailBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The parent supplies layout params during inflation but the view is not attached here;
      // attachToParent alone decides whether addView below runs.
      View root = inflater.inflate(R.layout.fragment_participant_detail_bottom_sheet, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static FragmentParticipantDetailBottomSheetBinding bind(View rootView) {
      // Views are looked up in this order, so when several are missing the first one in this list
      // is the id reported.
      DonutProgress timeCircle = find(rootView, R.id.timeCircle);
      MaterialButton buttonFollow = find(rootView, R.id.buttonFollow);
      MaterialButton buttonSubscribe = find(rootView, R.id.buttonSubscribe);
      FragmentContainerView mapContainer = find(rootView, R.id.mapContainer);
      ProgressBar loader = find(rootView, R.id.loader);
      // rootView is passed twice: once as the root, where the cast fails with ClassCastException
      // for a non-LinearLayout root, and once as the header to search.
      return new FragmentParticipantDetailBottomSheetBinding((LinearLayout) rootView, timeCircle, buttonFollow, buttonSubscribe, mapContainer, loader, rootView);
   }

   /** The view with the id under rootView; a missing one names its id, as generated bindings do. */
   @SuppressWarnings("unchecked")
   private static <T extends View> T find(View rootView, int id) {
      // Checking the root's own id first lets the root match; otherwise findViewById searches its
      // descendants.
      T view = (T) (rootView.getId() == id ? rootView : rootView.findViewById(id));
      if (view == null) {
         throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
      }
      return view;
   }
}
