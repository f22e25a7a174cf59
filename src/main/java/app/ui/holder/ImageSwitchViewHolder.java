/*
 * Binds a settings row that shows an icon, a title and a switch for a SwitchRemote item. The
 * constructor sets the icon tint and the themed thumb and track colour lists once per holder, so
 * bind only sets per-item content. Toggles reach the SettingsSwitchChangeHandler through a
 * CheckedChangeListener of type 1, which passes the item's action and the new state.
 */
package app.ui.holder;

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
import app.display.SwitchRemote;
import app.settings.SettingsSwitchChangeHandler;
import theme.ThemeColors;

public final class ImageSwitchViewHolder extends BindableViewHolder {

    public final ListItemBinding item;
    public final SettingsSwitchChangeHandler listener;

    public ImageSwitchViewHolder(ListItemBinding listItemBinding, SettingsSwitchChangeHandler listener) {
        super(listItemBinding);
        this.item = listItemBinding;
        this.listener = listener;

        ImageView imageView = (ImageView) listItemBinding.iconView;
        imageView.setImageTintList(ThemeColors.iconTint());

        // Colours pair by index with the states array below: the primary colour when checked, the
        // theme's colorOnBackground otherwise. The negated state_checked entry matches any
        // unchecked state.
        int[] checkedPrimary = new int[]{ThemeColors.primaryColor(), ThemeAttrs.resolveColor(R.attr.colorOnBackground, (RelativeLayout) this.item.rootView)};
        int[][] states = new int[][]{new int[]{android.R.attr.state_checked}, new int[]{- android.R.attr.state_checked}};
        SwitchCompat switchCompat = (SwitchMaterial) listItemBinding.toggleView;
        switchCompat.setThumbTintList(new ColorStateList(states, checkedPrimary));

        // The track uses the primary colour at alpha 130 of 255 when checked, so it shows paler
        // than the thumb, and a fixed colour resource when unchecked.
        int[] switchTrackTint = new int[]{ColorUtils.setAlphaComponent(ThemeColors.primaryColor(), 130), ((RelativeLayout) this.item.rootView).getContext().getColor(R.color.color_on_background_12)};
        int[][] switchTrackTintStates = new int[][]{new int[]{android.R.attr.state_checked}, new int[]{- android.R.attr.state_checked}};
        switchCompat.setTrackTintList(new ColorStateList(switchTrackTintStates, switchTrackTint));
    }

    @Override
    public final void bind(ListItem listItem, boolean showDivider) {
        SwitchRemote switchRemote = (SwitchRemote) listItem;

        ImageView imageView = (ImageView) this.item.iconView;
        imageView.setImageResource(switchRemote.getIconResId().intValue());
        imageView.setVisibility(View.VISIBLE);

        TextView title = (TextView) this.item.titleView;
        title.setText(((RelativeLayout) this.item.rootView).getContext().getString(switchRemote.getAction().getTitleRes()));

        SwitchMaterial switchMaterial = (SwitchMaterial) this.item.toggleView;

        // The old listener is removed before setChecked, so restoring the stored value on a
        // recycled row is not reported as a user toggle for this or the previous item. A fresh
        // listener bound to the current item is attached afterwards.
        switchMaterial.setOnCheckedChangeListener(null);
        switchMaterial.setChecked(switchRemote.getCurrentValue());
        switchMaterial.setOnCheckedChangeListener(new CheckedChangeListener(this, switchRemote, 1));

        // GONE rather than INVISIBLE, so a hidden divider takes no space in the row.
        this.item.dividerView.setVisibility(showDivider ? View.VISIBLE : View.GONE);
    }
}
