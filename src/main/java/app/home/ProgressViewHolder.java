/*
 * Holds a shortcut tile row. create inflates the shortcut layout, binds its icon, title and
 * subtitle, and wraps the position callback in an EventIdMatcher. The constructor passes that
 * matcher, with the holder, to a static helper, then tints the icon's background from the theme.
 */
package app.home;

import app.databinding.ConstraintLayoutBinding;

import app.text.EventIdMatcher;

import colors.ThemeColors;

import recycler.BaseViewHolder;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProgressViewHolder extends BaseViewHolder {
    public final ConstraintLayoutBinding binding;

    public ProgressViewHolder(ConstraintLayoutBinding constraintLayoutBinding, EventIdMatcher eventIdMatcher) {
        super(constraintLayoutBinding.rootLayout);
        this.binding = constraintLayoutBinding;
        // Runs once binding is set, so the helper gets a fully initialised holder.
        android.support.v4.media.session.b_2.b0(this, eventIdMatcher);
        // The tint is applied once at construction, so rebinding the row does not change it.
        constraintLayoutBinding.iconView.setBackgroundTintList(ThemeColors.backgroundTint());
    }

    /** A shortcut tile (icon, title, subtitle); a tap calls [onClick] with the row's position. */
    public static ProgressViewHolder create(ViewGroup parent, Function1<? super Integer, Unit> onClick) {
        ConstraintLayout root = (ConstraintLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shortcut, parent, false);
        // Views are looked up by id and cast to ImageView and TextView; a layout with other view
        // types under these ids throws ClassCastException.
        ConstraintLayoutBinding binding = new ConstraintLayoutBinding(root, (ImageView) root.findViewById(R.id.icon),
                (TextView) root.findViewById(R.id.title), (TextView) root.findViewById(R.id.subtitle), 0);
        // Tag 31 and the raw onClick, the same as ItemViewHolder.
        return new ProgressViewHolder(binding, new EventIdMatcher(31, onClick));
    }
}
