/*
 * Binds the ranking info sheet. bind finds two included blocks first, then builds the binding from
 * the root-level views and from one image inside each included block, wrapped in the
 * ContentRanking and GroupRanking holders. Every lookup goes through required, which throws a
 * NullPointerException naming the missing id, so construction yields either all views or no
 * binding. The constructor is private, so bind is the only way to build one.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/**
 * View binding of fragment_ranking_info_bottom_sheet: the sheet that explains the ranking, the
 * race ranking, the times and other remarks, with a close button.
 */
public final class FragmentRankingInfoBottomSheetBinding implements ViewBinding {
    public final NestedScrollView rootView;
    public final LinearLayout layoutContent;
    public final ContentRanking layoutContentRanking;
    public final GroupRanking layoutGroupRanking;
    public final View viewDividerRace;
    public final ImageView imageViewRaceRanking;
    public final ImageView imageViewTimes;
    public final View viewDividerOther;
    public final ImageView imageViewOther;
    public final Button buttonClose;

    /** The included block on the overall ranking. */
    public static final class ContentRanking {
        public final View root;
        public final ImageView imageViewRanking;

        ContentRanking(View root, ImageView imageViewRanking) {
            this.root = root;
            this.imageViewRanking = imageViewRanking;
        }
    }

    /** The included block on the ranking within a group (category). */
    public static final class GroupRanking {
        public final View root;
        public final ImageView imageViewGroup;

        GroupRanking(View root, ImageView imageViewGroup) {
            this.root = root;
            this.imageViewGroup = imageViewGroup;
        }
    }

    private FragmentRankingInfoBottomSheetBinding(NestedScrollView rootView, LinearLayout layoutContent,
            ContentRanking layoutContentRanking, GroupRanking layoutGroupRanking, View viewDividerRace,
            ImageView imageViewRaceRanking, ImageView imageViewTimes, View viewDividerOther, ImageView imageViewOther,
            Button buttonClose) {
        this.rootView = rootView;
        this.layoutContent = layoutContent;
        this.layoutContentRanking = layoutContentRanking;
        this.layoutGroupRanking = layoutGroupRanking;
        this.viewDividerRace = viewDividerRace;
        this.imageViewRaceRanking = imageViewRaceRanking;
        this.imageViewTimes = imageViewTimes;
        this.viewDividerOther = viewDividerOther;
        this.imageViewOther = imageViewOther;
        this.buttonClose = buttonClose;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    private static <T extends View> T required(View root, int id) {
        // ViewBindings.findChildViewById searches the children of root rather than root itself and
        // yields null when root is not a ViewGroup; the check turns that null into an exception
        // naming the id.
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    public static FragmentRankingInfoBottomSheetBinding bind(View view) {
        // The include roots are resolved before the constructor call so that each inner image is
        // searched only within its own block; an id that also appears elsewhere in the sheet still
        // binds to the copy inside that include.
        View contentRanking = required(view, R.id.layoutContentRanking);
        View groupRanking = required(view, R.id.layoutGroupRanking);
        // Arguments are evaluated left to right, so the first missing id in this list is the one
        // reported. The root cast fails with ClassCastException if the top view is not a
        // NestedScrollView.
        return new FragmentRankingInfoBottomSheetBinding((NestedScrollView) view,
                required(view, R.id.layoutContent),
                new ContentRanking(contentRanking, required(contentRanking, R.id.imageViewRanking)),
                new GroupRanking(groupRanking, required(groupRanking, R.id.imageViewGroup)),
                required(view, R.id.viewDividerRace),
                required(view, R.id.imageViewRaceRanking),
                required(view, R.id.imageViewTimes),
                required(view, R.id.viewDividerOther),
                required(view, R.id.imageViewOther),
                required(view, R.id.buttonClose));
    }
}
