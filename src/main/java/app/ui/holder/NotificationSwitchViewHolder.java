/*
 * Binds a notification-setting row with a bell icon, a title and a switch for a SwitchNotification
 * item. The constructor keeps a NotificationManagerCompat for the row's context and sets the same
 * themed thumb and track colours as the image switch row. On each bind, a helper given that
 * manager and the item's channel id returns a flag. A false flag dims the row and disables the
 * switch. Toggles go to the SettingsSwitchChangeHandler through a CheckedChangeListener of type 0.
 */
package app.ui.holder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

import util.ThemeAttrs;
import androidx.core.graphics.ColorUtils;
import app.databinding.ListItemBinding;
import app.display.ListItem;
import app.display.SwitchNotification;
import androidx.core.app.NotificationManagerCompat;
import app.settings.SettingsSwitchChangeHandler;
import theme.ThemeColors;

/**
 * ViewHolder for alert switch item row
 */
public final class NotificationSwitchViewHolder extends BindableViewHolder {

    public final ListItemBinding item;
    public final SettingsSwitchChangeHandler listener;
    public final NotificationManagerCompat notificationAccess;

    public NotificationSwitchViewHolder(ListItemBinding listItemBinding, SettingsSwitchChangeHandler listener) {
        super(listItemBinding);

        this.item = listItemBinding;
        this.listener = listener;
        Context context = itemView.getContext();

        // Obtained once per holder rather than on every bind, and reused for each item bound to
        // this row.
        this.notificationAccess = NotificationManagerCompat.from(context);

        ImageView imageView = (ImageView) listItemBinding.iconView;
        imageView.setImageTintList(ThemeColors.iconTint());

        // Thumb colours pair by index with the states: the primary colour when checked,
        // colorOnBackground when not. The negated state_checked entry matches any unchecked state.
        int[] checkedPrimary = new int[]{ThemeColors.primaryColor(), ThemeAttrs.resolveColor(R.attr.colorOnBackground, (RelativeLayout) this.item.rootView)};
        int[][] states = new int[][]{new int[]{android.R.attr.state_checked}, new int[]{- android.R.attr.state_checked}};
        SwitchCompat switchCompat = (SwitchMaterial) listItemBinding.toggleView;

        switchCompat.setThumbTintList(new ColorStateList(states, checkedPrimary));

        // The track is the primary colour at alpha 130 of 255 when checked and a fixed colour
        // resource when unchecked.
        int[] switchTrackTint = new int[]{ColorUtils.setAlphaComponent(ThemeColors.primaryColor(), 130), ((RelativeLayout) this.item.rootView).getContext().getColor(R.color.color_on_background_12)};
        int[][] switchTrackTintStates = new int[][]{new int[]{android.R.attr.state_checked}, new int[]{- android.R.attr.state_checked}};

        switchCompat.setTrackTintList(new ColorStateList(switchTrackTintStates, switchTrackTint));
    }

    @Override
    public final void bind(ListItem listItem, boolean showDivider) {
        SwitchNotification switchNotification = (SwitchNotification) listItem;

        // A false flag gives 0.3 alpha for icon, title and switch. True sets 1.0 explicitly, which
        // matters because a recycled row may still carry the dimmed alpha of an earlier item.
        boolean supported = com.bumptech.glide.d_2.r(this.notificationAccess, switchNotification.getNotificationChannelId());
        float f = supported ? 1.0F : 0.3F;

        ImageView imageView = (ImageView) this.item.iconView;
        SwitchMaterial switchMaterial = (SwitchMaterial) this.item.toggleView;
        TextView title = (TextView) this.item.titleView;

        imageView.setAlpha(f);
        title.setAlpha(f);
        switchMaterial.setAlpha(f);

        ImageView imageViewIcon = (ImageView) this.item.iconView;
        imageViewIcon.setImageResource(R.drawable.ic_bell_padded);

        imageViewIcon.setVisibility(View.VISIBLE);
        title.setText(((RelativeLayout) this.item.rootView).getContext().getString(switchNotification.getAction().getTitleRes()));

        // The listener is cleared before setChecked so that restoring the stored value is not
        // reported as a toggle, and it is re-attached for the current item afterwards.
        switchMaterial.setOnCheckedChangeListener(null);
        switchMaterial.setChecked(switchNotification.getCurrentValue());
        // arcs doubles as the divider visibility: 0 equals View.VISIBLE and 8 equals View.GONE.
        // For example, showDivider false sets 8 and hides the divider.
        int arcs = 0;
        switchMaterial.setOnCheckedChangeListener(new CheckedChangeListener(this, switchNotification, 0));
        // When the flag is false the switch still shows the stored value but cannot be toggled.
        switchMaterial.setEnabled(supported);

        View divider = this.item.dividerView;
        if (!showDivider) {
            arcs = 8;
        }
        divider.setVisibility(arcs);
    }
}
