/*
 * Row holder for a pair of switches: the first switch is the item view, and the second switch's
 * color is set from a theme attribute.
 */
package filter.viewholder;

import app.databinding.SwitchPairBinding;

import recycler.BaseViewHolder;

import util.DateFormatter;

import com.davemorrissey.labs.subscaleview.R;

import eventfilter.FilterActionListener;

public final class SwitchItemHolder extends BaseViewHolder {
    public final FilterActionListener callback;
    public final SwitchPairBinding binding;

    public SwitchItemHolder(SwitchPairBinding binding, FilterActionListener callback) {
        super(binding.firstSwitch);
        this.binding = binding;
        this.callback = callback;
        // colorPrimary is resolved against the first switch, so the color follows that view's
        // theme.
        binding.secondSwitch.setSwitchColor(DateFormatter.resolveColor(R.attr.colorPrimary, binding.firstSwitch));
    }
}
