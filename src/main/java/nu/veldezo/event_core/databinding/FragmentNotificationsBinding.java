/*
 * Holds the notifications screen's views: the root, settings button, content layout, list and
 * swipe-refresh layout. Building the binding is handed to the bind function held by
 * NotificationsBindingFunction, and getNotificationsList returns the list under a second name.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.notifications.NotificationsBindingFunction;
import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.components.EventSwipeRefreshLayout;

/**
 * View binding of fragment_notifications.xml; NotificationsBindingFunction looks up its views.
 */
public final class FragmentNotificationsBinding implements ViewBinding {

    /**
     * The root is a public field as well as the result of getRoot, so both give the same
     * LinearLayout.
     */
    public final LinearLayout rootView;
    public final EventActionButton settingsButton;
    public final LinearLayout content;
    public final RecyclerView recyclerView;
    public final EventSwipeRefreshLayout swipeRefreshLayout;

    public FragmentNotificationsBinding(LinearLayout rootView, EventActionButton settingsButton, LinearLayout content,
            RecyclerView recyclerView, EventSwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.settingsButton = settingsButton;
        this.content = content;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentNotificationsBinding bind(View view) {
        // Casts whatever the shared bind function returns for the view, so a result of another
        // type throws ClassCastException here.
        return (FragmentNotificationsBinding) NotificationsBindingFunction.Companion.getBindFunction().invoke(view);
    }

    /** The notifications list under the name the binding cleanup (app.callbacks.DispatchLambda) reads. */
    public RecyclerView getNotificationsList() {
        return recyclerView;
    }
}
