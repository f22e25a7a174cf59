/*
 * Binds the sportunity_input layout, a titled text field with validation and error views. inflate
 * reads it, and bind looks up its nine child views by id, from the title row down to the error
 * text. bind keeps them with the LinearLayout root. The constructor is private, so bind is the
 * only way to build one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/** View binding of sportunity_input.xml: the views its screen uses, looked up by id. */
public final class SportunityInputBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final LinearLayout titleContainer;
   public final TextView titleTextView;
   public final ImageView infoButton;
   public final FrameLayout validationContainer;
   public final ImageView validationBackground;
   public final ImageView iconImageView;
   public final EditText editText;
   public final ImageView clearIconImageView;
   public final TextView errorTextView;

   /**
    * Private, so every instance comes from bind, and each field holds a view found under the root.
    */
   private SportunityInputBinding(LinearLayout rootView, LinearLayout titleContainer, TextView titleTextView, ImageView infoButton, FrameLayout validationContainer, ImageView validationBackground, ImageView iconImageView, EditText editText, ImageView clearIconImageView, TextView errorTextView) {
      this.rootView = rootView;
      this.titleContainer = titleContainer;
      this.titleTextView = titleTextView;
      this.infoButton = infoButton;
      this.validationContainer = validationContainer;
      this.validationBackground = validationBackground;
      this.iconImageView = iconImageView;
      this.editText = editText;
      this.clearIconImageView = clearIconImageView;
      this.errorTextView = errorTextView;
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   public static SportunityInputBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * The layout is inflated unattached and added to the parent afterwards only when attachToParent
    * is true; that path needs a non-null parent.
    */
   public static SportunityInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.sportunity_input, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static SportunityInputBinding bind(View rootView) {
      // The nine lookups run in this order and the first missing id throws, so the ones after it
      // are never looked up.
      LinearLayout titleContainer = find(rootView, R.id.titleContainer);
      TextView titleTextView = find(rootView, R.id.titleTextView);
      ImageView infoButton = find(rootView, R.id.infoButton);
      FrameLayout validationContainer = find(rootView, R.id.validationContainer);
      ImageView validationBackground = find(rootView, R.id.validationBackground);
      ImageView iconImageView = find(rootView, R.id.iconImageView);
      EditText editText = find(rootView, R.id.editText);
      ImageView clearIconImageView = find(rootView, R.id.clearIconImageView);
      TextView errorTextView = find(rootView, R.id.errorTextView);
      // The cast throws ClassCastException unless the view passed to bind is the layout's
      // LinearLayout root.
      return new SportunityInputBinding((LinearLayout) rootView, titleContainer, titleTextView, infoButton, validationContainer, validationBackground, iconImageView, editText, clearIconImageView, errorTextView);
   }

   /** The view with the id under rootView; a missing one names its id, as generated bindings do. */
   @SuppressWarnings("unchecked")
   private static <T extends View> T find(View rootView, int id) {
      // findViewById matches rootView itself or a descendant. The cast below is unchecked, so a
      // view of the wrong type surfaces as ClassCastException where bind assigns the result.
      View view = rootView.findViewById(id);
      if (view == null) {
         throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
      }
      return (T) view;
   }
}
