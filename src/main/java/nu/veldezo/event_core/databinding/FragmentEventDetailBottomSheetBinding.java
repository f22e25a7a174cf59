package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/** View binding of fragment_event_detail_bottom_sheet.xml: the views its screen uses, looked up by id. */
public final class FragmentEventDetailBottomSheetBinding implements ViewBinding {
   private final NestedScrollView rootView;
   public final ImageView chevronIcon;
   public final LinearLayout contentLayout;
   public final RecyclerView itemList;
   public final TextView labelText;
   public final ImageView logoImage;
   public final FrameLayout mapContainer;
   public final RecyclerView photoList;
   public final TextView subtitleText;
   public final TextView titleText;

   private FragmentEventDetailBottomSheetBinding(NestedScrollView rootView, ImageView chevronIcon, LinearLayout contentLayout, RecyclerView itemList, TextView labelText, ImageView logoImage, FrameLayout mapContainer, RecyclerView photoList, TextView subtitleText, TextView titleText) {
      this.rootView = rootView;
      this.chevronIcon = chevronIcon;
      this.contentLayout = contentLayout;
      this.itemList = itemList;
      this.labelText = labelText;
      this.logoImage = logoImage;
      this.mapContainer = mapContainer;
      this.photoList = photoList;
      this.subtitleText = subtitleText;
      this.titleText = titleText;
   }

   @Override
   public NestedScrollView getRoot() {
      return rootView;
   }

   public static FragmentEventDetailBottomSheetBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static FragmentEventDetailBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.fragment_event_detail_bottom_sheet, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static FragmentEventDetailBottomSheetBinding bind(View rootView) {
      ImageView chevronIcon = find(rootView, R.id.chevronIcon);
      LinearLayout contentLayout = find(rootView, R.id.contentLayout);
      RecyclerView itemList = find(rootView, R.id.itemList);
      TextView labelText = find(rootView, R.id.labelText);
      ImageView logoImage = find(rootView, R.id.logoImage);
      FrameLayout mapContainer = find(rootView, R.id.mapContainer);
      RecyclerView photoList = find(rootView, R.id.photoList);
      TextView subtitleText = find(rootView, R.id.subtitleText);
      TextView titleText = find(rootView, R.id.titleText);
      return new FragmentEventDetailBottomSheetBinding((NestedScrollView) rootView, chevronIcon, contentLayout, itemList, labelText, logoImage, mapContainer, photoList, subtitleText, titleText);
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
