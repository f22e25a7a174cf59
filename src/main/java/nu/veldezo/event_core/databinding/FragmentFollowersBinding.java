/*
 * Binds the followers screen: a back button, a swipe refresh layout and a list. Both inflate paths
 * lead into bind, which requires all three ids and a LinearLayout root before it builds an
 * instance.
 */
package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/** View binding of fragment_followers.xml: my followers: back button above a refreshable list. */
public final class FragmentFollowersBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final ImageButton backButton;
   public final SwipeRefreshLayout refreshLayout;
   public final RecyclerView recyclerView;

   private FragmentFollowersBinding(LinearLayout rootView, ImageButton backButton, SwipeRefreshLayout refreshLayout, RecyclerView recyclerView) {
      this.rootView = rootView;
      this.backButton = backButton;
      this.refreshLayout = refreshLayout;
      this.recyclerView = recyclerView;
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   public static FragmentFollowersBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static FragmentFollowersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The parent only supplies layout params; the root is added to it below only when asked, and
      // then the parent must be non-null.
      View root = inflater.inflate(R.layout.fragment_followers, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static FragmentFollowersBinding bind(View rootView) {
      // Lookups run in field order, so a missing back button is reported before the other two.
      ImageButton backButton = find(rootView, R.id.backButton);
      SwipeRefreshLayout refreshLayout = find(rootView, R.id.refreshLayout);
      RecyclerView recyclerView = find(rootView, R.id.recyclerView);
      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentFollowersBinding((LinearLayout) rootView, backButton, refreshLayout, recyclerView);
   }

   /** The view with the id under rootView; a missing one names its id, as generated bindings do. */
   @SuppressWarnings("unchecked")
   private static <T extends View> T find(View rootView, int id) {
      // The root's own id is checked before its descendants, so a required id may be the root's.
      T view = (T) (rootView.getId() == id ? rootView : rootView.findViewById(id));
      if (view == null) {
         throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
      }
      return view;
   }
}
