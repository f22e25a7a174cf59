/*
 * Binds the participant search layout to typed fields. inflate builds the view tree, bind resolves
 * each of the six child views through find, which throws on a missing id, and the private
 * constructor stores them. getRecycler hands out the results list, while getScrollToTopButton
 * looks its button up on demand instead of binding it.
 */
package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/** View binding of fragment_search_participants.xml: search participants: query field with back/clear and a refreshable result list. */
public final class FragmentSearchParticipantsBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final ImageButton back;
   public final ImageView logoView;
   public final EditText query;
   public final ImageButton clear;
   public final SwipeRefreshLayout refreshLayout;
   public final RecyclerView resultsList;

   private FragmentSearchParticipantsBinding(LinearLayout rootView, ImageButton back, ImageView logoView, EditText query, ImageButton clear, SwipeRefreshLayout refreshLayout, RecyclerView resultsList) {
      this.rootView = rootView;
      this.back = back;
      this.logoView = logoView;
      this.query = query;
      this.clear = clear;
      this.refreshLayout = refreshLayout;
      this.resultsList = resultsList;
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   public static FragmentSearchParticipantsBinding inflate(LayoutInflater inflater) {
      // With a null parent and no attach, the root gets no layout params from a parent.
      return inflate(inflater, null, false);
   }

   public static FragmentSearchParticipantsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflated against parent but not attached, so the root takes parent's layout params;
      // attachToParent true needs a non-null parent for addView.
      View root = inflater.inflate(R.layout.fragment_search_participants, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static FragmentSearchParticipantsBinding bind(View rootView) {
      ImageButton back = find(rootView, R.id.back);
      ImageView logoView = find(rootView, R.id.logoView);
      EditText query = find(rootView, R.id.query);
      ImageButton clear = find(rootView, R.id.clear);
      SwipeRefreshLayout refreshLayout = find(rootView, R.id.refreshLayout);
      RecyclerView resultsList = find(rootView, R.id.resultsList);
      // The cast throws ClassCastException when the layout's root is not a LinearLayout.
      return new FragmentSearchParticipantsBinding((LinearLayout) rootView, back, logoView, query, clear, refreshLayout, resultsList);
   }

   /** The view with the id under rootView; a missing one names its id, as generated bindings do. */
   @SuppressWarnings("unchecked")
   private static <T extends View> T find(View rootView, int id) {
      // An id equal to the root's own resolves to the root; otherwise findViewById searches its
      // descendants. The unchecked cast fails only where the result is assigned to a typed local.
      T view = (T) (rootView.getId() == id ? rootView : rootView.findViewById(id));
      if (view == null) {
         throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
      }
      return view;
   }

   /** The results list under the name the scroll-to-top listener reads. */
   public RecyclerView getRecycler() {
      return resultsList;
   }

   /** The scroll-to-top button, shown once the results list has scrolled down. */
   public View getScrollToTopButton() {
      // Looked up on every call and not passed through find, so this returns null instead of
      // throwing when the layout holds no view with this id.
      return rootView.findViewById(R.id.scrollToTopButton);
   }
}
