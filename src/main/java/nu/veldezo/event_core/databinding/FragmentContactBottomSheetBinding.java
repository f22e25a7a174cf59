package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/**
 * View binding of fragment_contact_bottom_sheet.xml: the views ContactBottomSheetFragment uses.
 */
public final class FragmentContactBottomSheetBinding implements ViewBinding {

    public final NestedScrollView rootView;
    public final LinearLayout container;
    public final TextView linkText;
    public final ImageView emailIcon;
    public final ImageView phoneIcon;
    public final ProgressBar progressBar;

    public FragmentContactBottomSheetBinding(NestedScrollView rootView, LinearLayout container, TextView linkText,
                                             ImageView emailIcon, ImageView phoneIcon, ProgressBar progressBar) {
        this.rootView = rootView;
        this.container = container;
        this.linkText = linkText;
        this.emailIcon = emailIcon;
        this.phoneIcon = phoneIcon;
        this.progressBar = progressBar;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static FragmentContactBottomSheetBinding bind(View view) {
        return new FragmentContactBottomSheetBinding((NestedScrollView) view, view.findViewById(R.id.container),
                view.findViewById(R.id.linkText), view.findViewById(R.id.emailIcon), view.findViewById(R.id.phoneIcon),
                view.findViewById(R.id.progressBar));
    }
}
