/*
 * Binds any of six item layouts into one class whose ten view fields are reused across layouts,
 * with each constructor fixing a variant from 0 to 5 and storing its root in a field that depends
 * on that variant. The two static bind methods look up a fixed list of ids under a root, throw on
 * the first id whose lookup returns null, and otherwise pass the found views to a matching
 * constructor. getRoot casts the variant's root field back to that layout's root type, so variant
 * numbers and constructor assignments must stay in step.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;
import com.garnoro.close.ui.chat.view.ChatAvatarAndTimeView;
import com.garnoro.close.ui.tickets.view.TicketItemView;
import com.garnoro.close.ui.view.HideNotFullyVisibleChildrenLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import nu.veldezo.event_core.components.EventProfileStateButton;
import nu.veldezo.event_core.components.SportChip;

public final class MultiItemBinding implements m3.a_2 {
    public final int layoutVariant;
    public final View containerView, bodyView, footerView, headerView;
    /**
     * Declared as Object rather than View because variant 4 stores a TextPairBinding here; the
     * other variants put an ImageView or TextView in it, so readers must cast according to the
     * variant.
     */
    public final Object payload;
    public final View footerLayout, detailsView;
    /**
     * labelView and iconView are the only fields with a narrow type, and every constructor fills
     * them with a TextView and an ImageView respectively.
     */
    public final TextView labelView;
    public final ImageView iconView;
    public final View avatarView;


    /**
     * Variant 0 keeps its LinearLayout root in containerView; parameter names do not match field
     * names (body goes to footerLayout, footer to bodyView), so look up a view by the assignment,
     * not by the name.
     */
    public MultiItemBinding(LinearLayout root, ImageView icon, ConstraintLayout body, LinearLayout footer,
                             LinearLayout readMoreScrollView, TextView distance, ImageView profile, ImageView itineraryList,
                             RecyclerView itineraryCards, LinearLayout rightLegLayout) {
        layoutVariant = 0;
        this.containerView = root;
        this.iconView = icon;
        this.footerLayout = body;
        this.bodyView = footer;
        this.footerView = readMoreScrollView;
        this.labelView = distance;
        this.avatarView = profile;
        this.payload = itineraryList;
        this.detailsView = itineraryCards;
        this.headerView = rightLegLayout;
    }

    /**
     * Variant 1 keeps its FrameLayout root in containerView, while footerLayout here holds the
     * DonutProgress and headerView the profile state button, so one field carries different widget
     * types across variants.
     */
    public MultiItemBinding(FrameLayout root, FrameLayout progressLayout, View foregroundView, TextView title,
                                EventProfileStateButton profileStateButton, ImageView icon, TextView subtitle, TextView meta1,
                                DonutProgress meta2, SportChip tags) {
        layoutVariant = 1;
        this.containerView = root;
        this.bodyView = progressLayout;
        this.footerView = foregroundView;
        this.labelView = title;
        this.headerView = profileStateButton;
        this.iconView = icon;
        this.avatarView = subtitle;
        this.payload = meta1;
        this.footerLayout = meta2;
        this.detailsView = tags;
    }

    /**
     * Variant 2 is the only one whose root lands in footerLayout, which is why getRoot's case 2
     * reads that field; containerView here holds the blur view.
     */
    public MultiItemBinding(ConstraintLayout root, ImageView button, View blurView, View blurViewGroup,
                             ImageView mapView, View mapViewGroup, ImageView mapViewLocationInfo, TextView mapViewLocationInfoName,
                             TextView mapViewLocationInfoAddress, TextView mapViewLocationInfoDistance) {
        layoutVariant = 2;
        this.footerLayout = root;
        this.iconView = button;
        this.containerView = blurView;
        this.bodyView = blurViewGroup;
        this.avatarView = mapView;
        this.footerView = mapViewGroup;
        this.payload = mapViewLocationInfo;
        this.labelView = mapViewLocationInfoName;
        this.headerView = mapViewLocationInfoAddress;
        this.detailsView = mapViewLocationInfoDistance;
    }

    /**
     * Variant 3 keeps its RelativeLayout root in headerView and is the constructor
     * bindCountdownTimetable reaches with its ten views in lookup order.
     */
    public MultiItemBinding(RelativeLayout root, TextView place, TextView runners, ImageView selectButton,
                                ImageView avatar, LinearLayout labels, HorizontalScrollView labelScrollView,
                                LinearLayout rightLegLayout, LinearLayout leftLegLayout, RelativeLayout legLayout) {
        layoutVariant = 3;
        this.headerView = root;
        this.labelView = place;
        this.payload = runners;
        this.iconView = selectButton;
        this.avatarView = avatar;
        this.containerView = labels;
        this.footerLayout = labelScrollView;
        this.bodyView = rightLegLayout;
        this.footerView = leftLegLayout;
        this.detailsView = legLayout;
    }

    /**
     * Variant 4 also keeps its RelativeLayout root in headerView, and puts a nested
     * TextPairBinding into payload and a ChatAvatarAndTimeView into avatarView.
     */
    public MultiItemBinding(RelativeLayout root, LinearLayout dateLayout, ChatAvatarAndTimeView dateList,
                             TextPairBinding readMoreScrollView, TextView runners, LinearLayout profileName,
                             ImageView itineraryList, RelativeLayout itineraryCards, LinearLayout rightLegLayout,
                             TextView headerId) {
        layoutVariant = 4;
        this.headerView = root;
        this.containerView = dateLayout;
        this.avatarView = dateList;
        this.payload = readMoreScrollView;
        this.labelView = runners;
        this.bodyView = profileName;
        this.iconView = itineraryList;
        this.footerLayout = itineraryCards;
        this.footerView = rightLegLayout;
        this.detailsView = headerId;
    }

    /**
     * Variant 5, built by bindTicketItem, keeps the TicketItemView root in containerView; getRoot
     * reaches it through the default branch since there is no case 5.
     */
    public MultiItemBinding(TicketItemView root, Space bottomSpace, TextView name, RelativeLayout profileName,
                             TextView address, CircleImageView distance, TextView checkpoint, ImageView progressBar,
                             ImageView checkpointLayout, HideNotFullyVisibleChildrenLinearLayout splitImage) {
        layoutVariant = 5;
        this.containerView = root;
        this.bodyView = bottomSpace;
        this.labelView = name;
        this.footerView = profileName;
        this.headerView = address;
        this.payload = distance;
        this.footerLayout = checkpoint;
        this.iconView = progressBar;
        this.avatarView = checkpointLayout;
        this.detailsView = splitImage;
    }


    @Override
    public View getRoot() {
        // Each branch casts the field the matching constructor filled with its root, e.g. variant
        // 2 returns footerLayout because that constructor stored its ConstraintLayout there, and
        // each cast names that constructor's root parameter type.
        switch (layoutVariant) {
            case 0: return (LinearLayout)containerView;
            case 1: return (FrameLayout)containerView;
            case 2: return (ConstraintLayout)footerLayout;
            case 3: return (RelativeLayout)headerView;
            case 4: return (RelativeLayout)headerView;
            default: return (TicketItemView)containerView;
        }
    }


    /** Bind the view_ticket_item view */
    public static MultiItemBinding bindTicketItem(LayoutInflater inflater, TicketItemView root) {
        // The layout is inflated with root as its parent, so the ids below are searched under root
        // itself and the binding's root is this same TicketItemView.
        inflater.inflate(R.layout.view_ticket_item, root);
        View rootView = root;
        // id is reassigned before each lookup and each null check gates the next, so when a lookup
        // returns null the chain stops and id still names the missing view for the error below.
        int id = R.id.bottomSpace;
        Space bottomSpace = (Space) e5.e_2.i(id, rootView);
        if (bottomSpace != null) {
            id = R.id.infoUserInitials;
            TextView infoUserInitials = (TextView) e5.e_2.i(id, rootView);
            if (infoUserInitials != null) {
                id = R.id.infoUserLayout;
                RelativeLayout infoUserLayout = (RelativeLayout) e5.e_2.i(id, rootView);
                if (infoUserLayout != null) {
                    id = R.id.infoUserName;
                    TextView infoUserName = (TextView) e5.e_2.i(id, rootView);
                    if (infoUserName != null) {
                        id = R.id.infoUserProfileImage;
                        CircleImageView infoUserProfileImage = (CircleImageView) e5.e_2.i(id, rootView);
                        if (infoUserProfileImage != null) {
                            id = R.id.noTicketOwner;
                            TextView noTicketOwner = (TextView) e5.e_2.i(id, rootView);
                            if (noTicketOwner != null) {
                                id = R.id.ticketBackground;
                                ImageView ticketBackground = (ImageView) e5.e_2.i(id, rootView);
                                if (ticketBackground != null) {
                                    id = R.id.ticketCodeImage;
                                    ImageView ticketCodeImage = (ImageView) e5.e_2.i(id, rootView);
                                    if (ticketCodeImage != null) {
                                        id = R.id.ticketProperties;
                                        HideNotFullyVisibleChildrenLinearLayout ticketProperties = (HideNotFullyVisibleChildrenLinearLayout) e5.e_2.i(id, rootView);
                                        if (ticketProperties != null) {
                                            // Arguments map positionally onto variant 5:
                                            // infoUserInitials becomes labelView, infoUserLayout
                                            // footerView, infoUserName headerView, the profile
                                            // image payload, noTicketOwner footerLayout,
                                            // ticketBackground iconView, ticketCodeImage
                                            // avatarView and ticketProperties detailsView.
                                            return new MultiItemBinding(root, bottomSpace, infoUserInitials, infoUserLayout,
                                                    infoUserName, infoUserProfileImage, noTicketOwner, ticketBackground,
                                                    ticketCodeImage, ticketProperties);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; if infoUserName is absent, id still holds
        // R.id.infoUserName and its full resource name ends the NullPointerException message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    /** Bind the countdown timetable view */
    public static MultiItemBinding bindCountdownTimetable(View root) {
        // Nothing is inflated here, so root must already contain the timetable views and must be a
        // RelativeLayout, or the cast in the constructor call throws ClassCastException.
        int id = R.id.countdownName;
        TextView countdownName = (TextView) e5.e_2.i(id, root);
        if (countdownName != null) {
            id = R.id.countdownTime;
            TextView countdownTime = (TextView) e5.e_2.i(id, root);
            if (countdownTime != null) {
                id = R.id.timeTableFoldout;
                ImageView timeTableFoldout = (ImageView) e5.e_2.i(id, root);
                if (timeTableFoldout != null) {
                    id = R.id.timeTableFoldoutBackground;
                    ImageView timeTableFoldoutBackground = (ImageView) e5.e_2.i(id, root);
                    if (timeTableFoldoutBackground != null) {
                        id = R.id.timetableCollapsedTimeSlots;
                        LinearLayout timetableCollapsedTimeSlots = (LinearLayout) e5.e_2.i(id, root);
                        if (timetableCollapsedTimeSlots != null) {
                            id = R.id.timetableCollapsedTimeSlotsScrollView;
                            HorizontalScrollView timetableCollapsedScrollView = (HorizontalScrollView) e5.e_2.i(id, root);
                            if (timetableCollapsedScrollView != null) {
                                id = R.id.timetableContent;
                                LinearLayout timeTableContent = (LinearLayout) e5.e_2.i(id, root);
                                if (timeTableContent != null) {
                                    id = R.id.timetableExpandedTimeSlots;
                                    LinearLayout timetableExpandedTimeSlots = (LinearLayout) e5.e_2.i(id, root);
                                    if (timetableExpandedTimeSlots != null) {
                                        id = R.id.timetableLayout;
                                        RelativeLayout timetableLayout = (RelativeLayout) e5.e_2.i(id, root);
                                        if (timetableLayout != null) {
                                            // In variant 3, countdownName becomes labelView,
                                            // countdownTime payload, the foldout image iconView,
                                            // its background avatarView, the collapsed slots
                                            // containerView, their scroll view footerLayout,
                                            // timetableContent bodyView, the expanded slots
                                            // footerView and timetableLayout detailsView.
                                            return new MultiItemBinding((RelativeLayout) root, countdownName, countdownTime,
                                                    timeTableFoldout, timeTableFoldoutBackground, timetableCollapsedTimeSlots,
                                                    timetableCollapsedScrollView, timeTableContent, timetableExpandedTimeSlots, timetableLayout);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // A layout lacking only timetableExpandedTimeSlots reports that id here, even though every
        // earlier view was found.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
