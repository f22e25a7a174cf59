/*
 * Wraps view_selfie_events_container.xml, either freshly inflated or already included in the
 * selfie screen, and holds its root linear layout with the details group, the photo-share details
 * button, the share check box, the upload button and the RSVP button. bind requires all five ids
 * under the root and a LinearLayout root; the constructor is reached only through bind.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;
import nu.veldezo.event_core.components.EventButton;

/** View binding of view_selfie_events_container.xml: the selfie upload details: share-to-event check box, upload and RSVP buttons. */
public final class SelfieEventsContainerBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final LinearLayout uploadingDetailsGroup;
   public final Button photoshareDetailsButton;
   public final AppCompatCheckBox eventShareCheckBox;
   public final Button upload;
   public final EventButton rsvp;

   private SelfieEventsContainerBinding(LinearLayout rootView, LinearLayout uploadingDetailsGroup, Button photoshareDetailsButton, AppCompatCheckBox eventShareCheckBox, Button upload, EventButton rsvp) {
      this.rootView = rootView;
      this.uploadingDetailsGroup = uploadingDetailsGroup;
      this.photoshareDetailsButton = photoshareDetailsButton;
      this.eventShareCheckBox = eventShareCheckBox;
      this.upload = upload;
      this.rsvp = rsvp;
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   public static SelfieEventsContainerBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static SelfieEventsContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflated without attaching, so layout params come from the parent while the add stays a
      // separate step; with attachToParent true the parent must be non-null.
      View root = inflater.inflate(R.layout.view_selfie_events_container, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static SelfieEventsContainerBinding bind(View rootView) {
      LinearLayout uploadingDetailsGroup = find(rootView, R.id.uploadingDetailsGroup);
      Button photoshareDetailsButton = find(rootView, R.id.photoshareDetailsButton);
      AppCompatCheckBox eventShareCheckBox = find(rootView, R.id.eventShareCheckBox);
      Button upload = find(rootView, R.id.upload);
      // The unchecked cast in find is erased, so a view of the wrong class under this id fails
      // here with ClassCastException rather than inside find.
      EventButton rsvp = find(rootView, R.id.rsvp);
      // When this layout is included in fragment_selfie, rootView is the view found there under id
      // eventsContainer, so that view must be a LinearLayout.
      return new SelfieEventsContainerBinding((LinearLayout) rootView, uploadingDetailsGroup, photoshareDetailsButton, eventShareCheckBox, upload, rsvp);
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
