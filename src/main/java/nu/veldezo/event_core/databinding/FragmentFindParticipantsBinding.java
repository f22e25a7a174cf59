/*
 * Binds the find participants screen: an app bar with back, clear and display-mode controls, a
 * race list, and a refreshable result list. bind checks nine ids and stops at the first one
 * missing. The scroll-to-top button is looked up on demand instead and may be absent. Two
 * accessors return the same result list under two names for two different callers.
 */
package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/** View binding of fragment_find_participants.xml: find participants: app bar with back/clear/toggle, race chips, refreshable results. */
public final class FragmentFindParticipantsBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final AppBarLayout appBarLayout;
   public final ImageButton back;
   public final ImageButton clear;
   public final LinearLayout displayMode;
   public final ImageView toggle;
   public final ImageView selection;
   public final RecyclerView racesList;
   public final SwipeRefreshLayout refreshLayout;
   /**
    * The same object that getRecycler and getRecyclerView return; all three refer to one view.
    */
   public final RecyclerView resultsList;

   private FragmentFindParticipantsBinding(LinearLayout rootView, AppBarLayout appBarLayout, ImageButton back, ImageButton clear, LinearLayout displayMode, ImageView toggle, ImageView selection, RecyclerView racesList, SwipeRefreshLayout refreshLayout, RecyclerView resultsList) {
      this.rootView = rootView;
      this.appBarLayout = appBarLayout;
      this.back = back;
      this.clear = clear;
      this.displayMode = displayMode;
      this.toggle = toggle;
      this.selection = selection;
      this.racesList = racesList;
      this.refreshLayout = refreshLayout;
      this.resultsList = resultsList;
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   public static FragmentFindParticipantsBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static FragmentFindParticipantsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The parent only supplies layout params; attaching is done by hand below and needs a
      // non-null parent when the flag is true.
      View root = inflater.inflate(R.layout.fragment_find_participants, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static FragmentFindParticipantsBinding bind(View rootView) {
      // Lookups run in field order, and the first id not found is the one the exception names.
      AppBarLayout appBarLayout = find(rootView, R.id.appBarLayout);
      ImageButton back = find(rootView, R.id.back);
      ImageButton clear = find(rootView, R.id.clear);
      LinearLayout displayMode = find(rootView, R.id.displayMode);
      ImageView toggle = find(rootView, R.id.toggle);
      ImageView selection = find(rootView, R.id.selection);
      RecyclerView racesList = find(rootView, R.id.racesList);
      SwipeRefreshLayout refreshLayout = find(rootView, R.id.refreshLayout);
      RecyclerView resultsList = find(rootView, R.id.resultsList);
      // The root must be a LinearLayout, or the cast throws after all nine lookups have passed.
      return new FragmentFindParticipantsBinding((LinearLayout) rootView, appBarLayout, back, clear, displayMode, toggle, selection, racesList, refreshLayout, resultsList);
   }

   /** The view with the id under rootView; a missing one names its id, as generated bindings do. */
   @SuppressWarnings("unchecked")
   private static <T extends View> T find(View rootView, int id) {
      // The root itself is matched before its descendants, so a required id may be the root's own.
      T view = (T) (rootView.getId() == id ? rootView : rootView.findViewById(id));
      if (view == null) {
         throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
      }
      return view;
   }

   /** The results list under the name the scroll-to-top listener reads. */
   public RecyclerView getRecycler() {
      // Returns the resultsList field rather than searching, so it can never be null once bind has
      // succeeded.
      return resultsList;
   }

   /** The scroll-to-top button, shown once the results list has scrolled down. */
   public View getScrollToTopButton() {
      // Not a required view: it is searched anew on each call and returns null, without throwing,
      // when the layout lacks the id.
      return rootView.findViewById(R.id.scrollToTopButton);
   }

   /** The results list under the name the participant-list scroll (androidx.camera.core.I_2) reads. */
   public RecyclerView getRecyclerView() {
      return resultsList;
   }
}
