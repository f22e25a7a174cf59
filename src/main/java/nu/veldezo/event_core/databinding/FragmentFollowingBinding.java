/*
 * Binds the following screen: toolbar buttons, a refresh layout, a scroll container, a list, and
 * an empty state bound as a nested binding from its own view. bind checks ids in field order, with
 * the empty state last. A built instance therefore holds every view non-null.
 */
package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/** View binding of fragment_following.xml: followed participants: toolbar actions, refreshable list, empty state. */
public final class FragmentFollowingBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final ImageButton backButton;
   public final ImageButton addActionButton;
   public final ImageButton scanActionButton;
   public final SwipeRefreshLayout refreshLayout;
   public final FrameLayout scrollContainer;
   public final RecyclerView recyclerView;
   /**
    * Nested binding created from the view found under the emptyState id, not from the screen root.
    */
   public final FollowingEmptyStateBinding emptyState;

   private FragmentFollowingBinding(LinearLayout rootView, ImageButton backButton, ImageButton addActionButton, ImageButton scanActionButton, SwipeRefreshLayout refreshLayout, FrameLayout scrollContainer, RecyclerView recyclerView, FollowingEmptyStateBinding emptyState) {
      this.rootView = rootView;
      this.backButton = backButton;
      this.addActionButton = addActionButton;
      this.scanActionButton = scanActionButton;
      this.refreshLayout = refreshLayout;
      this.scrollContainer = scrollContainer;
      this.recyclerView = recyclerView;
      this.emptyState = emptyState;
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   public static FragmentFollowingBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static FragmentFollowingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflated without attaching; a true flag attaches the root by hand and needs a non-null
      // parent.
      View root = inflater.inflate(R.layout.fragment_following, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static FragmentFollowingBinding bind(View rootView) {
      // Each lookup throws on a missing id, so the first absent id in this order is the one the
      // message names.
      ImageButton backButton = find(rootView, R.id.backButton);
      ImageButton addActionButton = find(rootView, R.id.addActionButton);
      ImageButton scanActionButton = find(rootView, R.id.scanActionButton);
      SwipeRefreshLayout refreshLayout = find(rootView, R.id.refreshLayout);
      FrameLayout scrollContainer = find(rootView, R.id.scrollContainer);
      RecyclerView recyclerView = find(rootView, R.id.recyclerView);
      // Found last, so FollowingEmptyStateBinding.bind only runs once every other view is present,
      // and it receives a view already checked non-null.
      FollowingEmptyStateBinding emptyState = FollowingEmptyStateBinding.bind(find(rootView, R.id.emptyState));
      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentFollowingBinding((LinearLayout) rootView, backButton, addActionButton, scanActionButton, refreshLayout, scrollContainer, recyclerView, emptyState);
   }

   /** The view with the id under rootView; a missing one names its id, as generated bindings do. */
   @SuppressWarnings("unchecked")
   private static <T extends View> T find(View rootView, int id) {
      // The root itself is matched before its descendants, so a required id may name the root.
      T view = (T) (rootView.getId() == id ? rootView : rootView.findViewById(id));
      if (view == null) {
         throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
      }
      return view;
   }
}
