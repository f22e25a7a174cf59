/*
 * Holds the country list screen's root LinearLayout, its back button and its RecyclerView. inflate
 * inflates the layout without attaching it and adds it to the parent only when asked; bind
 * resolves both child views through find, which throws naming the first missing id. getContainer
 * gives the root as the view that takes the system bar insets.
 */
package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/** View binding of fragment_country_list.xml: the views its screen uses, looked up by id. */
public final class FragmentCountryListBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final ImageView backButton;
   public final RecyclerView recyclerView;

   private FragmentCountryListBinding(LinearLayout rootView, ImageView backButton, RecyclerView recyclerView) {
      this.rootView = rootView;
      this.backButton = backButton;
      this.recyclerView = recyclerView;
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   public static FragmentCountryListBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static FragmentCountryListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // With attachToRoot false, inflate returns the layout's own root, which bind casts;
      // attaching is done separately when attachToParent is true.
      View root = inflater.inflate(R.layout.fragment_country_list, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static FragmentCountryListBinding bind(View rootView) {
      // The back button is looked up before the list, so a layout that lacks both reports the back
      // button's id.
      ImageView backButton = find(rootView, R.id.backButton);
      RecyclerView recyclerView = find(rootView, R.id.recyclerView);
      return new FragmentCountryListBinding((LinearLayout) rootView, backButton, recyclerView);
   }

   /** The view with the id under rootView; a missing one names its id, as generated bindings do. */
   @SuppressWarnings("unchecked")
   private static <T extends View> T find(View rootView, int id) {
      // A matching id on the root returns the root itself; otherwise the descendants are searched.
      T view = (T) (rootView.getId() == id ? rootView : rootView.findViewById(id));
      if (view == null) {
         throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
      }
      return view;
   }

   // The view that takes the system bar insets (app/lambda/ListenerAdapter)
   public android.view.View getContainer() {
      // The container is the root LinearLayout itself, so insets applied to it affect the whole
      // screen, back button and list alike.
      return getRoot();
   }
}
