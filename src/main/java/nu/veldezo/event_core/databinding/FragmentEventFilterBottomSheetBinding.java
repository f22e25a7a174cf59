/*
 * Binds the event filter bottom sheet: a vertical root holding a close icon, a container, a
 * progress bar, the filter list and a show-results button. Both inflate paths end in bind, which
 * looks up every field by id and stops at the first one missing. A built instance therefore always
 * holds five non-null views.
 */
package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/** View binding of fragment_event_filter_bottom_sheet.xml: the views its screen uses, looked up by id. */
public final class FragmentEventFilterBottomSheetBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final ImageView closeButton;
   public final LinearLayout container;
   public final ProgressBar progressBar;
   public final RecyclerView recyclerView;
   public final Button showResultsButton;

   /**
    * Private, so an instance exists only after bind has found all five views.
    */
   private FragmentEventFilterBottomSheetBinding(LinearLayout rootView, ImageView closeButton, LinearLayout container, ProgressBar progressBar, RecyclerView recyclerView, Button showResultsButton) {
      this.rootView = rootView;
      this.closeButton = closeButton;
      this.container = container;
      this.progressBar = progressBar;
      this.recyclerView = recyclerView;
      this.showResultsButton = showResultsButton;
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   public static FragmentEventFilterBottomSheetBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static FragmentEventFilterBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The parent only supplies layout params; attaching happens below, and only when the flag is
      // true, which then needs a non-null parent.
      View root = inflater.inflate(R.layout.fragment_event_filter_bottom_sheet, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static FragmentEventFilterBottomSheetBinding bind(View rootView) {
      // Lookups run in field order, so the first missing id in that order is the one the exception
      // names.
      ImageView closeButton = find(rootView, R.id.closeButton);
      LinearLayout container = find(rootView, R.id.container);
      ProgressBar progressBar = find(rootView, R.id.progressBar);
      RecyclerView recyclerView = find(rootView, R.id.recyclerView);
      Button showResultsButton = find(rootView, R.id.showResultsButton);
      // Needs a LinearLayout root; any other root type throws ClassCastException after the lookups
      // succeed.
      return new FragmentEventFilterBottomSheetBinding((LinearLayout) rootView, closeButton, container, progressBar, recyclerView, showResultsButton);
   }

   /** The view with the id under rootView; a missing one names its id, as generated bindings do. */
   @SuppressWarnings("unchecked")
   private static <T extends View> T find(View rootView, int id) {
      // A required id may be the root's own, so the root is tested before its descendants are
      // searched.
      T view = (T) (rootView.getId() == id ? rootView : rootView.findViewById(id));
      if (view == null) {
         throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
      }
      return view;
   }
}
