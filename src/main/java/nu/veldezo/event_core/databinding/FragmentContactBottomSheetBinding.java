/*
 * Holds the views of the contact bottom sheet in two ways. bind looks up five views once and
 * passes them to the public constructor without checking them, so any of them is null if the
 * layout lacks it. The getters for the title, website button, social links, email, phone, address
 * lines and rows search under the root each time they are called and cache nothing. getLoading is
 * the one getter that returns a stored field.
 */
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

    /**
     * This root is public and is also returned by getRoot, so callers can reach it either way.
     */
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
        // The view passed in must be the NestedScrollView root; findViewById searches that view
        // and its descendants and gives null for an id it does not find.
        return new FragmentContactBottomSheetBinding((NestedScrollView) view, view.findViewById(R.id.container),
                view.findViewById(R.id.linkText), view.findViewById(R.id.emailIcon), view.findViewById(R.id.phoneIcon),
                view.findViewById(R.id.progressBar));
    }

    // The contact details' views that app.timeline.FragmentObserver (the contact info observer) fills,
    // looked up under the root; loading is the progress bar.
    public TextView getTitle() {
        // Every call searches the view tree again and gives null when no view has the id, so a
        // caller that uses a view repeatedly can keep the result.
        return rootView.findViewById(R.id.title);
    }

    public android.widget.Button getWebsiteButton() {
        return rootView.findViewById(R.id.websiteButton);
    }

    public LinearLayout getSocialContainer() {
        return rootView.findViewById(R.id.socialContainer);
    }

    public TextView getEmail() {
        return rootView.findViewById(R.id.email);
    }

    public TextView getPhone() {
        return rootView.findViewById(R.id.phone);
    }

    public TextView getAddressCountry() {
        return rootView.findViewById(R.id.addressCountry);
    }

    public TextView getAddressCity() {
        return rootView.findViewById(R.id.addressCity);
    }

    public TextView getAddressStreet() {
        return rootView.findViewById(R.id.addressStreet);
    }

    public TextView getAddressName() {
        return rootView.findViewById(R.id.addressName);
    }

    public LinearLayout getPhoneRow() {
        return rootView.findViewById(R.id.phoneRow);
    }

    public LinearLayout getEmailRow() {
        return rootView.findViewById(R.id.emailRow);
    }

    public TextView getSocialTitle() {
        return rootView.findViewById(R.id.socialTitle);
    }

    public LinearLayout getContent() {
        return rootView.findViewById(R.id.content);
    }

    /**
     * The loading view is not looked up: it is the progress bar stored by bind, and it is null if
     * that lookup found nothing.
     */
    public ProgressBar getLoading() {
        return progressBar;
    }
}
