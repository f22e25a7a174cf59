/*
 * Gives typed access to the event search screen: the back and clear buttons, the search field, the
 * swipe-to-refresh wrapper, the events list and a scroll-to-top button. inflate builds the layout
 * and hands its root to bind, which looks up each view with find and passes them to the private
 * constructor. The constructor is private, so bind is the only way an instance is made. A missing
 * view aborts binding with a NullPointerException that names the id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/** View binding of fragment_search_events.xml: the views its screen uses, looked up by id. */
public final class FragmentSearchEventsBinding implements ViewBinding {
   /**
    * The same object getRoot returns; bind casts it to LinearLayout only after all lookups
    * succeed.
    */
   private final LinearLayout rootView;
   public final ImageView backButton;
   public final ImageView clearButton;
   public final RecyclerView eventsRecyclerView;
   public final EditText searchEditText;
   public final SwipeRefreshLayout swipeRefresh;
   public final ImageView scrollToTopButton;

   private FragmentSearchEventsBinding(LinearLayout rootView, ImageView backButton, ImageView clearButton, RecyclerView eventsRecyclerView, EditText searchEditText, SwipeRefreshLayout swipeRefresh, ImageView scrollToTopButton) {
      this.rootView = rootView;
      this.backButton = backButton;
      this.clearButton = clearButton;
      this.eventsRecyclerView = eventsRecyclerView;
      this.searchEditText = searchEditText;
      this.swipeRefresh = swipeRefresh;
      this.scrollToTopButton = scrollToTopButton;
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   public static FragmentSearchEventsBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static FragmentSearchEventsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The parent only supplies layout params here. The root is attached below when asked, and
      // that case needs a non-null parent.
      View root = inflater.inflate(R.layout.fragment_search_events, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static FragmentSearchEventsBinding bind(View rootView) {
      // Lookups run in field order and stop at the first missing id.
      ImageView backButton = find(rootView, R.id.backButton);
      ImageView clearButton = find(rootView, R.id.clearButton);
      RecyclerView eventsRecyclerView = find(rootView, R.id.eventsRecyclerView);
      EditText searchEditText = find(rootView, R.id.searchEditText);
      SwipeRefreshLayout swipeRefresh = find(rootView, R.id.swipeRefresh);
      ImageView scrollToTopButton = find(rootView, R.id.scrollToTopButton);
      return new FragmentSearchEventsBinding((LinearLayout) rootView, backButton, clearButton, eventsRecyclerView, searchEditText, swipeRefresh, scrollToTopButton);
   }

   /** The view with the id under rootView; a missing one names its id, as generated bindings do. */
   @SuppressWarnings("unchecked")
   private static <T extends View> T find(View rootView, int id) {
      // A root that carries the id itself is returned without a search. The cast to T is unchecked
      // and is not checked at runtime.
      T view = (T) (rootView.getId() == id ? rootView : rootView.findViewById(id));
      if (view == null) {
         throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
      }
      return view;
   }
}
