/*
 * Binds the event detail bottom sheet, whose root is a scroll view. bind checks nine required
 * views once and keeps them as fields, while the many getters below search the tree again on every
 * call and return whatever they find. A layout missing a required view fails at bind time, but the
 * getters never throw for a missing id, so code using them must cope with null. Both inflate paths
 * end in bind, so they share the same checks.
 */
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
import com.google.android.material.button.MaterialButton;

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

   /**
    * Private, so instances only come from inflate or bind, after all nine lookups have passed.
    */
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
      // The parent is used only to build layout params; the inflater never attaches, which is left
      // to the flag below, and a true flag needs a non-null parent.
      View root = inflater.inflate(R.layout.fragment_event_detail_bottom_sheet, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static FragmentEventDetailBottomSheetBinding bind(View rootView) {
      // Lookups run in field order, and the first id not found stops bind with an exception that
      // names it.
      ImageView chevronIcon = find(rootView, R.id.chevronIcon);
      LinearLayout contentLayout = find(rootView, R.id.contentLayout);
      RecyclerView itemList = find(rootView, R.id.itemList);
      TextView labelText = find(rootView, R.id.labelText);
      ImageView logoImage = find(rootView, R.id.logoImage);
      FrameLayout mapContainer = find(rootView, R.id.mapContainer);
      RecyclerView photoList = find(rootView, R.id.photoList);
      TextView subtitleText = find(rootView, R.id.subtitleText);
      TextView titleText = find(rootView, R.id.titleText);
      // The cast requires the layout's root to be a NestedScrollView, or it throws
      // ClassCastException.
      return new FragmentEventDetailBottomSheetBinding((NestedScrollView) rootView, chevronIcon, contentLayout, itemList, labelText, logoImage, mapContainer, photoList, subtitleText, titleText);
   }

   /** The view with the id under rootView; a missing one names its id, as generated bindings do. */
   @SuppressWarnings("unchecked")
   private static <T extends View> T find(View rootView, int id) {
      // The root's own id is tested first, so a required id may name the root itself; otherwise
      // the search goes down through its children.
      T view = (T) (rootView.getId() == id ? rootView : rootView.findViewById(id));
      if (view == null) {
         throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
      }
      return view;
   }

   // The header, footer and text views of the event detail sheet as its observer (FragmentObserver kind 12)
   // and the read-more listener read them, looked up under the root by id.
   public ImageView getHeaderImage() {
      // Nothing is cached: each getter walks the view tree anew and returns null when no view has
      // the id. The result is cast to the getter's return type, so a view of another class under
      // that id throws ClassCastException here.
      return rootView.findViewById(R.id.headerImage);
   }

   public View getLiveTrackingButton() {
      return rootView.findViewById(R.id.liveTrackingButton);
   }

   public View getWebsiteButton() {
      return rootView.findViewById(R.id.websiteButton);
   }

   public ImageView getLogo() {
      return rootView.findViewById(R.id.logo);
   }

   public ImageView getFavoriteIcon() {
      return rootView.findViewById(R.id.favoriteIcon);
   }

   public TextView getName() {
      return rootView.findViewById(R.id.name);
   }

   public TextView getDate() {
      return rootView.findViewById(R.id.date);
   }

   public TextView getLocation() {
      return rootView.findViewById(R.id.location);
   }

   public View getDateLocationDivider() {
      return rootView.findViewById(R.id.dateLocationDivider);
   }

   public TextView getDescription() {
      return rootView.findViewById(R.id.description);
   }

   public ImageView getSportIcon() {
      return rootView.findViewById(R.id.sportIcon);
   }

   public View getWebsiteDivider() {
      return rootView.findViewById(R.id.websiteDivider);
   }

   public View getLiveTrackingDivider() {
      return rootView.findViewById(R.id.liveTrackingDivider);
   }

   public TextView getParticipantCount() {
      return rootView.findViewById(R.id.participantCount);
   }

   public ImageView getResultsIcon() {
      return rootView.findViewById(R.id.resultsIcon);
   }

   public TextView getFooterText() {
      return rootView.findViewById(R.id.footerText);
   }

   /**
    * Typed as MaterialButton, so a plain view under this id fails with ClassCastException inside
    * this getter instead of returning null.
    */
   public MaterialButton getFooterButton() {
      return rootView.findViewById(R.id.footerButton);
   }

   public TextView getCaptionText() {
      return rootView.findViewById(R.id.captionText);
   }

   // The read-more button that ViewActionHandler (kind 3) shows under a description longer than three lines.
   public View getExpandButton() {
      // Returns null when no view has this id, the same as the other on-demand getters.
      return rootView.findViewById(R.id.expandButton);
   }

   // The share icon (EventDetailActionListener 0) and the views the sheet's state observer (EventDetailStateObserver)
   // fills: the sport chips' flow, the following rows' date and separator, the races' header and divider.
   public ImageView getShareIcon() {
      return rootView.findViewById(R.id.shareIcon);
   }

   /**
    * Returns the Flow helper itself, not the chips; the helper places the views whose ids it
    * references, so the chips have to be reached through those ids.
    */
   public androidx.constraintlayout.helper.widget.Flow getTagFlow() {
      return rootView.findViewById(R.id.tagFlow);
   }

   public TextView getDateText() {
      return rootView.findViewById(R.id.dateText);
   }

   public View getSeparator() {
      return rootView.findViewById(R.id.separator);
   }

   /**
    * Like every getter from here to the end, it searches from the root on each call and gives null
    * for an absent id.
    */
   public TextView getRaceHeader() {
      return rootView.findViewById(R.id.raceHeader);
   }

   public View getRaceDivider() {
      return rootView.findViewById(R.id.raceDivider);
   }

}
