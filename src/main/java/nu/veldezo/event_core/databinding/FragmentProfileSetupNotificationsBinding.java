package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.databinding.ListItemBinding;
import app.databinding.MarkerPoiBinding;
import nu.veldezo.event_core.components.EventButton;

/**
 * View binding of the notification step of the profile setup in the form
 * app.profile.startnumber.ProfileSetupNotificationsBinder builds it: the scroll root, its content,
 * the continue button, the title and the toggle container (general and live tracking rows).
 */
public final class FragmentProfileSetupNotificationsBinding implements ViewBinding {
    private final ScrollView rootView;
    public final ConstraintLayout content;
    public final EventButton nextButton;
    public final TextView title;
    public final MarkerPoiBinding toggleContainer;

    public FragmentProfileSetupNotificationsBinding(ScrollView rootView, ConstraintLayout content, EventButton nextButton,
            TextView title, MarkerPoiBinding toggleContainer) {
        this.rootView = rootView;
        this.content = content;
        this.nextButton = nextButton;
        this.title = title;
        this.toggleContainer = toggleContainer;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    /** The general updates row (the toggle container's first row). */
    public ListItemBinding getGeneralRow() {
        return (ListItemBinding) toggleContainer.first;
    }

    /** The live tracking updates row (the toggle container's second row). */
    public ListItemBinding getLiveTrackingRow() {
        return (ListItemBinding) toggleContainer.second;
    }
}
