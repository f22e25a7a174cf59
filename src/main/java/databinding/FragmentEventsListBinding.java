/*
 * Binds the events list screen: a LinearLayout root holding a header recycler, the events recycler
 * and a swipe-to-refresh layout. inflate creates the tree and passes it to bind, which fetches the
 * three views through find before casting the root and building the binding. find checks the
 * root's own id before searching and throws, naming the id, if nothing matches.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/** View binding of fragment_events_list.xml: the views its screen uses, looked up by id. */
public final class FragmentEventsListBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final RecyclerView eventsListHeaderRecyclerView;
   public final RecyclerView eventsRecyclerView;
   public final SwipeRefreshLayout swipeRefresh;

   private FragmentEventsListBinding(LinearLayout rootView, RecyclerView eventsListHeaderRecyclerView, RecyclerView eventsRecyclerView, SwipeRefreshLayout swipeRefresh) {
      this.rootView = rootView;
      this.eventsListHeaderRecyclerView = eventsListHeaderRecyclerView;
      this.eventsRecyclerView = eventsRecyclerView;
      this.swipeRefresh = swipeRefresh;
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   public static FragmentEventsListBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static FragmentEventsListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Passing false keeps the returned view as the layout root that bind casts to LinearLayout.
      // Attachment is left to addView, which fails on a null parent.
      View root = inflater.inflate(R.layout.fragment_events_list, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static FragmentEventsListBinding bind(View rootView) {
      RecyclerView eventsListHeaderRecyclerView = find(rootView, R.id.eventsListHeaderRecyclerView);
      RecyclerView eventsRecyclerView = find(rootView, R.id.eventsRecyclerView);
      SwipeRefreshLayout swipeRefresh = find(rootView, R.id.swipeRefresh);
      // The root cast comes after all lookups, so a missing id is reported before a wrong root
      // type would be.
      return new FragmentEventsListBinding((LinearLayout) rootView, eventsListHeaderRecyclerView, eventsRecyclerView, swipeRefresh);
   }

   /** The view with the id under rootView; a missing one names its id, as generated bindings do. */
   @SuppressWarnings("unchecked")
   private static <T extends View> T find(View rootView, int id) {
      // If the root itself carries the id, the root is returned directly; otherwise findViewById
      // searches the tree. The unchecked cast leaves any type mismatch to surface in bind.
      T view = (T) (rootView.getId() == id ? rootView : rootView.findViewById(id));
      if (view == null) {
         throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
      }
      return view;
   }
}
