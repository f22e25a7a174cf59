/*
 * Binds the QR scanning layout to typed fields. inflate builds the view tree, bind looks up each
 * required view with find, and the private constructor stores them, so a binding only comes out of
 * bind with every view present.
 */
package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/** View binding of fragment_scan_qr.xml: the QR scanner with close button, progress and debug text. */
public final class FragmentScanQrBinding implements ViewBinding {
   private final FrameLayout rootView;
   public final LinearLayout content;
   public final DecoratedBarcodeView barcodeView;
   public final ImageButton buttonClose;
   public final ProgressBar progressBar;
   public final TextView textDebug;
   /** The loading indicator under the name the scanner switch (MultiActionLambda kind 4) reads. */
   public final View loadingOverlay;

   private FragmentScanQrBinding(FrameLayout rootView, LinearLayout content, DecoratedBarcodeView barcodeView, ImageButton buttonClose, ProgressBar progressBar, TextView textDebug) {
      this.rootView = rootView;
      this.content = content;
      this.barcodeView = barcodeView;
      this.buttonClose = buttonClose;
      this.progressBar = progressBar;
      this.textDebug = textDebug;
      // Same object as progressBar, so hiding or showing one shows on the other.
      this.loadingOverlay = progressBar;
   }

   @Override
   public FrameLayout getRoot() {
      return rootView;
   }

   public static FragmentScanQrBinding inflate(LayoutInflater inflater) {
      // With a null parent and no attach, the root gets no layout params from a parent.
      return inflate(inflater, null, false);
   }

   public static FragmentScanQrBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating against parent without attaching lets the root take parent's layout params;
      // addView runs only when attachToParent is true, and that case needs a non-null parent.
      View root = inflater.inflate(R.layout.fragment_scan_qr, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static FragmentScanQrBinding bind(View rootView) {
      LinearLayout content = find(rootView, R.id.content);
      DecoratedBarcodeView barcodeView = find(rootView, R.id.barcodeView);
      ImageButton buttonClose = find(rootView, R.id.buttonClose);
      ProgressBar progressBar = find(rootView, R.id.progressBar);
      TextView textDebug = find(rootView, R.id.textDebug);
      // The cast throws ClassCastException when the layout's root is not a FrameLayout.
      return new FragmentScanQrBinding((FrameLayout) rootView, content, barcodeView, buttonClose, progressBar, textDebug);
   }

   /** The view with the id under rootView; a missing one names its id, as generated bindings do. */
   @SuppressWarnings("unchecked")
   private static <T extends View> T find(View rootView, int id) {
      // The root's own id is compared first, so an id that belongs to the root resolves to the
      // root itself. The cast to T is unchecked, and a wrong view type fails only where the result
      // is assigned.
      T view = (T) (rootView.getId() == id ? rootView : rootView.findViewById(id));
      if (view == null) {
         throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
      }
      return view;
   }
}
