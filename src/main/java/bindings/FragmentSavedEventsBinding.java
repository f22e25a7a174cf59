/*
 * Inflates or wraps fragment_saved_events.xml and holds its root frame layout plus four child
 * views, so the screen reads them from fields instead of looking them up again. Both inflate
 * overloads end in bind, which resolves each id through find and throws on the first absent view;
 * the private constructor is reached only through bind.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/** View binding of fragment_saved_events.xml: the views its screen uses, looked up by id. */
public final class FragmentSavedEventsBinding implements ViewBinding {
   private final FrameLayout rootView;
   public final Button browseButton;
   public final LinearLayout emptyView;
   public final RecyclerView eventsRecycler;
   public final SwipeRefreshLayout refresh;

   private FragmentSavedEventsBinding(FrameLayout rootView, Button browseButton, LinearLayout emptyView, RecyclerView eventsRecycler, SwipeRefreshLayout refresh) {
      this.rootView = rootView;
      this.browseButton = browseButton;
      this.emptyView = emptyView;
      this.eventsRecycler = eventsRecycler;
      this.refresh = refresh;
   }

   @Override
   public FrameLayout getRoot() {
      return rootView;
   }

   /**
    * With no parent, the root's layout params are not resolved against any container, and nothing
    * is attached.
    */
   public static FragmentSavedEventsBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static FragmentSavedEventsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The root is inflated unattached even when attachToParent is true, so the parent only
      // supplies layout params and the add happens once, below; a null parent with attachToParent
      // true fails at addView with a NullPointerException.
      View root = inflater.inflate(R.layout.fragment_saved_events, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static FragmentSavedEventsBinding bind(View rootView) {
      Button browseButton = find(rootView, R.id.browseButton);
      LinearLayout emptyView = find(rootView, R.id.emptyView);
      RecyclerView eventsRecycler = find(rootView, R.id.eventsRecycler);
      SwipeRefreshLayout refresh = find(rootView, R.id.refresh);
      // The cast requires the layout's root to be a FrameLayout; any other root throws
      // ClassCastException here, after the four lookups have succeeded.
      return new FragmentSavedEventsBinding((FrameLayout) rootView, browseButton, emptyView, eventsRecycler, refresh);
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
