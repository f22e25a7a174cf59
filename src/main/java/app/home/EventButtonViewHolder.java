/*
 * Holds a row whose only state is the callback run on a tap. Four constructors cover different
 * layouts: a loader row with a single button, two empty-state rows, and a whole-row tap target.
 * The empty-state rows fill in an icon, title, subtitle and button text for either rankings or
 * notifications. create builds the whole-row variant for the timeline's add tile.
 */
package app.home;

import app.databinding.ListItemBinding;
import app.databinding.LoaderItemBinding;
import app.databinding.TypedViewBinding;

import app.functions.ActionPresenter;

import app.serial.EventHandler;

import app.settings.SettingsClickListener;

import app.timeline.ActionClickListener;
import app.timeline.ChatPresenter;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import recycler.BaseViewHolder;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

import nu.veldezo.event_core.components.EventButton;

public final class EventButtonViewHolder extends BaseViewHolder {
    public final Function0 onButtonClick;

    /**
     * Loader row: the button sits in the binding's rootView1, and it gets an ActionClickListener
     * tagged 4 that receives this holder.
     */
    public EventButtonViewHolder(LoaderItemBinding loaderItemBinding, ActionPresenter actionPresenter) {
        super((FrameLayout) loaderItemBinding.rootView);
        this.onButtonClick = actionPresenter;
        ((EventButton) loaderItemBinding.rootView1).setOnClickListener(new ActionClickListener(4, this));
    }

    /**
     * Rankings empty state: sets the running icon and the rankings title, subtitle and button
     * text. The button's listener is tagged 19.
     */
    public EventButtonViewHolder(ListItemBinding listItemBinding, Function0 function0) {
        super((ConstraintLayout) listItemBinding.rootView);
        this.onButtonClick = function0;
        // In this binding the EventButton sits in dividerView, so it is cast before the listener
        // and text are set.
        EventButton eventButton = (EventButton) listItemBinding.dividerView;
        eventButton.setOnClickListener(new ActionClickListener(19, this));
        ((ImageView) listItemBinding.iconView).setImageResource(R.drawable.ic_running);
        ((TextView) listItemBinding.toggleView).setText(R.string.rankings_empty_title);
        ((TextView) listItemBinding.titleView).setText(R.string.rankings_empty_subtitle);
        eventButton.setText(R.string.rankings_empty_button);
    }

    /**
     * Whole-row target: the root layout itself gets the listener, tagged 2, so a tap anywhere on
     * the row counts.
     */
    public EventButtonViewHolder(TypedViewBinding typedViewBinding, ChatPresenter chatPresenter) {
        super((ConstraintLayout) typedViewBinding.root);
        this.onButtonClick = chatPresenter;
        ((ConstraintLayout) typedViewBinding.root).setOnClickListener(new ActionClickListener(2, this));
    }

    /**
     * Notifications empty state: same binding layout as the rankings row, but with a
     * SettingsClickListener tagged 4 and the notification-off icon and texts.
     */
    public EventButtonViewHolder(ListItemBinding listItemBinding, EventHandler eventHandler) {
        super((ConstraintLayout) listItemBinding.rootView);
        this.onButtonClick = eventHandler;
        EventButton eventButton = (EventButton) listItemBinding.dividerView;
        eventButton.setOnClickListener(new SettingsClickListener(4, this));
        ((ImageView) listItemBinding.iconView).setImageResource(R.drawable.ic_notification_off);
        ((TextView) listItemBinding.toggleView).setText(R.string.notifications_empty_title);
        ((TextView) listItemBinding.titleView).setText(R.string.notifications_empty_subtitle);
        eventButton.setText(R.string.notifications_empty_button);
    }

    /** The timeline's "add a participant to follow" tile; a tap runs [onClick]. */
    public static EventButtonViewHolder create(ViewGroup parent, Function0<Unit> onClick) {
        ConstraintLayout root = (ConstraintLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_timeline_add, parent, false);
        // The TypedViewBinding is built from the inflated root with a leading 0. The callback is
        // wrapped in a ChatPresenter so it matches the ChatPresenter constructor.
        return new EventButtonViewHolder(new TypedViewBinding(0, root), new ChatPresenter(onClick));
    }
}
