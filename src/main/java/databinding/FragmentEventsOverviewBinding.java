/*
 * Binds the events overview screen, whose root is a SwipeRefreshLayout, together with an app bar,
 * a header layout, a search button, a recycler and a swipe-refresh view. inflate creates the tree
 * and hands it to bind. bind resolves the five ids through find, casts the root and builds the
 * binding, and the first missing id throws before any binding exists.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.AppBarLayout;

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/** View binding of fragment_events_overview.xml: the views its screen uses, looked up by id. */
public final class FragmentEventsOverviewBinding implements ViewBinding {
   /**
    * The root is itself a SwipeRefreshLayout. If the layout gives the root R.id.swipeRefresh, find
    * returns the root, and this field and swipeRefresh are the same object.
    */
   private final SwipeRefreshLayout rootView;
   public final AppBarLayout appBar;
   public final ConstraintLayout header;
   public final RecyclerView recyclerView;
   public final Button searchButton;
   public final SwipeRefreshLayout swipeRefresh;

   private FragmentEventsOverviewBinding(SwipeRefreshLayout rootView, AppBarLayout appBar, ConstraintLayout header, RecyclerView recyclerView, Button searchButton, SwipeRefreshLayout swipeRefresh) {
      this.rootView = rootView;
      this.appBar = appBar;
      this.header = header;
      this.recyclerView = recyclerView;
      this.searchButton = searchButton;
      this.swipeRefresh = swipeRefresh;
   }

   @Override
   public SwipeRefreshLayout getRoot() {
      return rootView;
   }

   public static FragmentEventsOverviewBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static FragmentEventsOverviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Not attaching keeps the returned view as the layout root. With attachToParent true, parent
      // must be non-null for addView.
      View root = inflater.inflate(R.layout.fragment_events_overview, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static FragmentEventsOverviewBinding bind(View rootView) {
      AppBarLayout appBar = find(rootView, R.id.appBar);
      ConstraintLayout header = find(rootView, R.id.header);
      RecyclerView recyclerView = find(rootView, R.id.recyclerView);
      Button searchButton = find(rootView, R.id.searchButton);
      // find tests rootView.getId() first, so an id placed on the root itself resolves without
      // searching children.
      SwipeRefreshLayout swipeRefresh = find(rootView, R.id.swipeRefresh);
      return new FragmentEventsOverviewBinding((SwipeRefreshLayout) rootView, appBar, header, recyclerView, searchButton, swipeRefresh);
   }

   /** The view with the id under rootView; a missing one names its id, as generated bindings do. */
   @SuppressWarnings("unchecked")
   private static <T extends View> T find(View rootView, int id) {
      // The cast is unchecked and T comes from the caller's variable. For example, a TextView
      // under R.id.searchButton is returned here, then rejected with ClassCastException on
      // assignment to Button in bind.
      T view = (T) (rootView.getId() == id ? rootView : rootView.findViewById(id));
      if (view == null) {
         throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
      }
      return view;
   }
}
