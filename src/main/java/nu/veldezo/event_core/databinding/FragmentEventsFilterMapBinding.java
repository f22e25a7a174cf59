/*
 * Binds the events filter map screen: a coordinator root holding a fragment container, a floating
 * button, a frame, an input field, and a bottom sheet whose views are grouped in the nested
 * Content holder. Content is bound from the same root as the outer fields, not from the sheet
 * view, so its ids are searched across the whole layout. Every required view is checked before the
 * outer binding is built.
 */
package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/** View binding of fragment_events_filter_map.xml: the views its screen uses, looked up by id. */
public final class FragmentEventsFilterMapBinding implements ViewBinding {
   private final CoordinatorLayout rootView;
   public final FragmentContainerView fragmentContainer;
   /**
    * The sheet's views are reached only through this holder; none of them is repeated as an outer
    * field.
    */
   public final Content contentBinding;
   public final FloatingActionButton fab;
   public final FrameLayout frame;
   public final EditText inputField;

   private FragmentEventsFilterMapBinding(CoordinatorLayout rootView, FragmentContainerView fragmentContainer, Content contentBinding, FloatingActionButton fab, FrameLayout frame, EditText inputField) {
      this.rootView = rootView;
      this.fragmentContainer = fragmentContainer;
      this.contentBinding = contentBinding;
      this.fab = fab;
      this.frame = frame;
      this.inputField = inputField;
   }

   @Override
   public CoordinatorLayout getRoot() {
      return rootView;
   }

   public static FragmentEventsFilterMapBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static FragmentEventsFilterMapBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflated without attaching; the flag below attaches by hand and then needs a non-null
      // parent.
      View root = inflater.inflate(R.layout.fragment_events_filter_map, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static FragmentEventsFilterMapBinding bind(View rootView) {
      FragmentContainerView fragmentContainer = find(rootView, R.id.fragmentContainer);
      // Content is bound before fab, frame and inputField, so a missing sheet id is reported ahead
      // of any of those three.
      Content contentBinding = Content.bind(rootView);
      // Java evaluates arguments left to right, so fab, frame and then inputField are looked up in
      // that order, each throwing if absent. Each find infers its return type from the matching
      // constructor parameter.
      return new FragmentEventsFilterMapBinding((CoordinatorLayout) rootView, fragmentContainer, contentBinding, find(rootView, R.id.fab), find(rootView, R.id.frame), find(rootView, R.id.inputField));
   }

   /** The bottom sheet part of the screen: its header, sports, count and events. */
   public static final class Content {
      public final LinearLayout bottomSheet;
      public final RecyclerView eventsRecyclerView;
      public final TextView resultCount;
      public final LinearLayout sheetHeader;
      public final RecyclerView sportsRecyclerView;

      private Content(LinearLayout bottomSheet, RecyclerView eventsRecyclerView, TextView resultCount, LinearLayout sheetHeader, RecyclerView sportsRecyclerView) {
         this.bottomSheet = bottomSheet;
         this.eventsRecyclerView = eventsRecyclerView;
         this.resultCount = resultCount;
         this.sheetHeader = sheetHeader;
         this.sportsRecyclerView = sportsRecyclerView;
      }

      /**
       * Package-private, so it can only be called from within this package. It uses the outer
       * class's private find, which a nested class may call. Its lookups run in argument order,
       * bottomSheet first.
       */
      static Content bind(View rootView) {
         return new Content(find(rootView, R.id.bottomSheet), find(rootView, R.id.eventsRecyclerView), find(rootView, R.id.resultCount), find(rootView, R.id.sheetHeader), find(rootView, R.id.sportsRecyclerView));
      }
   }

   /** The view with the id under rootView; a missing one names its id, as generated bindings do. */
   @SuppressWarnings("unchecked")
   private static <T extends View> T find(View rootView, int id) {
      // The root's own id counts too, so a required id may name the coordinator root itself.
      T view = (T) (rootView.getId() == id ? rootView : rootView.findViewById(id));
      if (view == null) {
         throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
      }
      return view;
   }
}
