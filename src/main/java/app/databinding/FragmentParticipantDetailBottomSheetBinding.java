package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.android.material.button.MaterialButton;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/** View binding of fragment_participant_detail_bottom_sheet.xml: participant detail sheet: progress circle, follow/subscribe buttons, map, loader. */
public final class FragmentParticipantDetailBottomSheetBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final DonutProgress timeCircle;
   public final MaterialButton buttonFollow;
   public final MaterialButton buttonSubscribe;
   public final FragmentContainerView mapContainer;
   public final ProgressBar loader;

   private FragmentParticipantDetailBottomSheetBinding(LinearLayout rootView, DonutProgress timeCircle, MaterialButton buttonFollow, MaterialButton buttonSubscribe, FragmentContainerView mapContainer, ProgressBar loader) {
      this.rootView = rootView;
      this.timeCircle = timeCircle;
      this.buttonFollow = buttonFollow;
      this.buttonSubscribe = buttonSubscribe;
      this.mapContainer = mapContainer;
      this.loader = loader;
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   public static FragmentParticipantDetailBottomSheetBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static FragmentParticipantDetailBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.fragment_participant_detail_bottom_sheet, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static FragmentParticipantDetailBottomSheetBinding bind(View rootView) {
      DonutProgress timeCircle = find(rootView, R.id.timeCircle);
      MaterialButton buttonFollow = find(rootView, R.id.buttonFollow);
      MaterialButton buttonSubscribe = find(rootView, R.id.buttonSubscribe);
      FragmentContainerView mapContainer = find(rootView, R.id.mapContainer);
      ProgressBar loader = find(rootView, R.id.loader);
      return new FragmentParticipantDetailBottomSheetBinding((LinearLayout) rootView, timeCircle, buttonFollow, buttonSubscribe, mapContainer, loader);
   }

   /** The view with the id under rootView; a missing one names its id, as generated bindings do. */
   @SuppressWarnings("unchecked")
   private static <T extends View> T find(View rootView, int id) {
      T view = (T) (rootView.getId() == id ? rootView : rootView.findViewById(id));
      if (view == null) {
         throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
      }
      return view;
   }
}
