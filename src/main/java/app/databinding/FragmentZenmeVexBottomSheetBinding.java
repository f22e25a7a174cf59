/*
 * Inflates the selfie action sheet and binds its one list, keeping the root linear layout for
 * getRoot. inflate always goes through bind, which finds the list and casts the root. A root of
 * another type throws ClassCastException, and a missing list throws NullPointerException with the
 * id's resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/** View binding of fragment_zenme_vex_bottom_sheet.xml: the selfie action sheet: its list of actions. */
public final class FragmentZenmeVexBottomSheetBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final RecyclerView itemList;

   private FragmentZenmeVexBottomSheetBinding(LinearLayout rootView, RecyclerView itemList) {
      this.rootView = rootView;
      this.itemList = itemList;
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   public static FragmentZenmeVexBottomSheetBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static FragmentZenmeVexBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.fragment_zenme_vex_bottom_sheet, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static FragmentZenmeVexBottomSheetBinding bind(View rootView) {
      RecyclerView itemList = find(rootView, R.id.itemList);
      return new FragmentZenmeVexBottomSheetBinding((LinearLayout) rootView, itemList);
   }

   /** The view with the id under rootView; a missing one names its id, as generated bindings do. */
   @SuppressWarnings("unchecked")
   private static <T extends View> T find(View rootView, int id) {
      // The root itself matches when it carries the id; otherwise findViewById searches below it.
      // The cast is unchecked here, so a view of the wrong type only throws ClassCastException
      // where bind assigns it to a RecyclerView.
      T view = (T) (rootView.getId() == id ? rootView : rootView.findViewById(id));
      if (view == null) {
         throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
      }
      return view;
   }
}
