/*
 * Holds the four views of the newsletter sheet: the root as a ConstraintLayout, plus the title,
 * close and sign-up buttons found by id. bind is the only factory and does no inflating, so
 * callers must inflate the layout first.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/**
 * View binding of fragment_newsletter_bottom_sheet.xml: the views NewsletterBottomSheetFragment uses.
 */
public final class FragmentNewsletterBottomSheetBinding implements ViewBinding {

    public final ConstraintLayout containerLayout;
    public final TextView title;
    public final ImageButton closeBtn;
    public final MaterialButton signUpBtn;

    public FragmentNewsletterBottomSheetBinding(ConstraintLayout containerLayout, TextView title, ImageButton closeBtn,
                                                MaterialButton signUpBtn) {
        this.containerLayout = containerLayout;
        this.title = title;
        this.closeBtn = closeBtn;
        this.signUpBtn = signUpBtn;
    }

    @Override
    public ConstraintLayout getRoot() {
        return containerLayout;
    }

    /**
     * Casting the root means a view that is not a ConstraintLayout throws ClassCastException. The
     * plain findViewById lookups have no null check, so an id absent from the layout leaves its
     * field null instead of throwing.
     */
    public static FragmentNewsletterBottomSheetBinding bind(View view) {
        return new FragmentNewsletterBottomSheetBinding((ConstraintLayout) view, view.findViewById(R.id.title),
                view.findViewById(R.id.closeBtn), view.findViewById(R.id.signUpBtn));
    }
}
