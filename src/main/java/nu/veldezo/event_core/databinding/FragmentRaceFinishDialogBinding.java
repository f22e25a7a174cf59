/*
 * Binds the race finish dialog: a FrameLayout root with the confetti layer, close button, content
 * card and its texts, and the share-photo and explore buttons. Here the private constructor does
 * the lookups itself through find, so bind only casts the root. Every missing id throws while the
 * object is being built.
 */
package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/**
 * View binding of fragment_race_finish_dialog.xml: the finish dialog: confetti layer, close button,
 * the content card (title, race name, description) and the share-photo and explore buttons.
 */
public final class FragmentRaceFinishDialogBinding implements ViewBinding {
   private final FrameLayout rootView;
   public final FrameLayout confetti;
   public final ImageButton buttonClose;
   public final LinearLayout layoutContent;
   public final TextView title;
   public final TextView raceName;
   public final TextView description;
   public final MaterialButton buttonSharePhoto;
   public final MaterialButton buttonExplore;

   /**
    * Private, so bind and the inflate helpers are the only ways to get an instance.
    */
   private FragmentRaceFinishDialogBinding(FrameLayout rootView) {
      this.rootView = rootView;
      // Fields are filled in declaration order, so with several ids missing the exception names
      // confetti first.
      this.confetti = find(rootView, R.id.confetti);
      this.buttonClose = find(rootView, R.id.buttonClose);
      this.layoutContent = find(rootView, R.id.layoutContent);
      this.title = find(rootView, R.id.title);
      this.raceName = find(rootView, R.id.raceName);
      this.description = find(rootView, R.id.description);
      this.buttonSharePhoto = find(rootView, R.id.buttonSharePhoto);
      this.buttonExplore = find(rootView, R.id.buttonExplore);
   }

   @Override
   public FrameLayout getRoot() {
      return rootView;
   }

   public static FragmentRaceFinishDialogBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * attachToParent true needs a non-null parent, since the root is added by hand after an
    * unattached inflate.
    */
   public static FragmentRaceFinishDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.fragment_race_finish_dialog, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static FragmentRaceFinishDialogBinding bind(View rootView) {
      return new FragmentRaceFinishDialogBinding((FrameLayout) rootView);
   }

   /** The view with the id under rootView; a missing one names its id, as generated bindings do. */
   @SuppressWarnings("unchecked")
   private static <T extends View> T find(View rootView, int id) {
      // Returns the root itself when the id is the root's own, and otherwise searches under it.
      // The unchecked cast is only tested at the field assignment, which throws ClassCastException
      // for a view of another type.
      T view = (T) (rootView.getId() == id ? rootView : rootView.findViewById(id));
      if (view == null) {
         throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
      }
      return view;
   }
}
