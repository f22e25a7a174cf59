/*
 * Holds a sponsor tile row. create inflates the sponsor layout and binds its image, text and
 * divider. It also wraps the position callback in an EventIdMatcher, which the constructor passes,
 * together with this holder, to a static helper.
 */
package app.home;

import app.databinding.ImageTextBinding;

import app.text.EventIdMatcher;

import recycler.BaseViewHolder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemViewHolder extends BaseViewHolder {
    public final ImageTextBinding binding;

    public ItemViewHolder(ImageTextBinding imageTextBinding, EventIdMatcher eventIdMatcher) {
        super(imageTextBinding.rootView);
        this.binding = imageTextBinding;
        // Runs after binding is assigned, so the helper receives a fully initialised holder.
        android.support.v4.media.session.b_2.b0(this, eventIdMatcher);
    }

    /** A sponsor tile (logo, category title and divider); a tap calls [onClick] with the row's position. */
    public static ItemViewHolder create(ViewGroup parent, Function1<? super Integer, Unit> onClick) {
        ConstraintLayout root = (ConstraintLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_update_sponsor, parent, false);
        // The root is cast to ConstraintLayout, and the image and text views are cast to their
        // widget types. A layout whose ids name other view types would throw ClassCastException
        // here.
        ImageTextBinding binding = new ImageTextBinding(root, (ImageView) root.findViewById(R.id.image),
                (TextView) root.findViewById(R.id.text), root.findViewById(R.id.divider), 0);
        // The matcher gets tag 31 and the raw onClick; ProgressViewHolder builds its matcher the
        // same way.
        return new ItemViewHolder(binding, new EventIdMatcher(31, onClick));
    }
}
