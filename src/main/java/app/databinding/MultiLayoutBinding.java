/*
 * Binds many small layouts into one class of four generic view fields, where layoutVariant tells
 * getRoot which field holds the root and which type to cast it to, with cases 0 to 21 plus a
 * default. The first three constructors take the variant from the caller; the other three fix it
 * at 20, 12 or 3. The static bind methods look up required ids under a given root, throw a
 * NullPointerException naming the first missing id, and otherwise build the binding with variant
 * 14, 15 or 21.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;
import com.garnoro.close.ui.chat.detail.view.ProductQuantityView;
import com.garnoro.close.ui.chat.detail.view.ShopProductActionBar;
import com.garnoro.close.ui.chat.view.ChatAvatarAndTimeView;

import nu.veldezo.event_core.components.EventButton;
import nu.veldezo.event_core.components.RoleToggle;
import nu.veldezo.event_core.components.SportChip;
import nu.veldezo.event_core.components.SwitchItem;

public final class MultiLayoutBinding implements m3.a_2 {
    // Selects which layout this binding holds and so which view is the root.
    public final int layoutVariant;
    /**
     * Which field is the root depends on the variant: layoutView for 1, 2, 3, 12 and 15, rootView
     * for the rest.
     */
    public final View rootView, secondView, thirdView, layoutView;

    /**
     * The LinearLayout argument goes to layoutView, so a variant whose branch reads layoutView
     * returns it as the root, while other variants return the ViewGroup in rootView.
     */
    public MultiLayoutBinding(LinearLayout layout, ViewGroup root, View second, View third, int layoutVariantInt) {
        this.layoutVariant = layoutVariantInt;
        this.layoutView = layout;
        this.rootView = root;
        this.secondView = second;
        this.thirdView = third;
    }

    /**
     * The second argument goes to thirdView and the third to secondView, the reverse of the
     * all-View constructor below, so which overload Java picks (this one when the last argument is
     * statically a TextView) decides the order of those two fields.
     */
    public MultiLayoutBinding(ViewGroup root, View third, View second, TextView layout, int layoutVariantInt) {
        this.layoutVariant = layoutVariantInt;
        this.rootView = root;
        this.thirdView = third;
        this.secondView = second;
        this.layoutView = layout;
    }

    public MultiLayoutBinding(ViewGroup root, View second, View third, View layout, int layoutVariantInt) {
        this.layoutVariant = layoutVariantInt;
        this.rootView = root;
        this.secondView = second;
        this.thirdView = third;
        this.layoutView = layout;
    }

    /**
     * Fixed variant 20: the RelativeLayout root is stored in rootView, which case 20 returns.
     */
    public MultiLayoutBinding(RelativeLayout root, LinearLayout layout, ImageView second, TextView third) {
        this.layoutVariant = 20;
        this.rootView = root;
        this.layoutView = layout;
        this.secondView = second;
        this.thirdView = third;
    }

    /**
     * Fixed variant 12: getRoot returns the LinearLayout in layoutView while rootView keeps the
     * ImageView; the View argument goes to thirdView and the TextView to secondView.
     */
    public MultiLayoutBinding(LinearLayout layout, ImageView root, View second, TextView third) {
        this.layoutVariant = 12;
        this.layoutView = layout;
        this.rootView = root;
        this.thirdView = second;
        this.secondView = third;
    }

    /**
     * Fixed variant 3: the root is the LinearLayout in layoutView, and the two Space views sit in
     * rootView and thirdView, so rootView is not the root here.
     */
    public MultiLayoutBinding(LinearLayout layout, EventButton second, Space root, Space third) {
        this.layoutVariant = 3;
        this.layoutView = layout;
        this.secondView = second;
        this.rootView = root;
        this.thirdView = third;
    }

    // The sport transition row of the splits list (variant 12)
    /** The row's sport icon, stored as rootView. */
    public View getIconView() {
        // No variant check is made, so for other variants this returns whatever that constructor
        // stored in rootView, often the root itself.
        return rootView;
    }

    @Override
    public View getRoot() {
        // A variant paired with views of another type throws ClassCastException here, e.g. variant
        // 0 with a FrameLayout in rootView; numbers outside 0 to 21 take the default cast.
        switch (layoutVariant) {
            case 0: return (ConstraintLayout)rootView;
            case 1: return (LinearLayout)layoutView;
            case 2: return (LinearLayout)layoutView;
            case 3: return (LinearLayout)layoutView;
            case 4: return (LinearLayoutCompat)rootView;
            case 5: return (FrameLayout)rootView;
            case 6: return (ConstraintLayout)rootView;
            case 7: return (FrameLayout)rootView;
            case 8: return (RelativeLayout)rootView;
            case 9: return (ConstraintLayout)rootView;
            case 10: return (RelativeLayout)rootView;
            case 11: return (ConstraintLayout)rootView;
            case 12: return (LinearLayout)layoutView;
            case 13: return (SwitchItem)rootView;
            case 14: return (GridLayout)rootView;
            case 15: return (LinearLayout)layoutView;
            case 16: return (SportChip)rootView;
            case 17: return (RoleToggle)rootView;
            case 18: return (ConstraintLayout)rootView;
            case 19: return (ConstraintLayout)rootView;
            case 20: return (RelativeLayout)rootView;
            case 21: return (ShopProductActionBar)rootView;
            default: return (ChatAvatarAndTimeView)rootView;
        }
    }

    /**
     * Only the all-View constructor accepts these argument types, so root goes in as both rootView
     * and layoutView, buttonBackspace as secondView and buttonScanQr as thirdView; variant 14
     * casts rootView to GridLayout, so root must be one.
     */
    public static MultiLayoutBinding bindDigitPad(View root) {
        // Each null check gates the next lookup, so if digits 0 to 3 exist and digit4 does not, id
        // still holds R.id.digit4 when the exception is built.
        int id = R.id.buttonBackspace;
        ImageView buttonBackspace = (ImageView) e5.e_2.i(id, root);
        if (buttonBackspace != null) {
            id = R.id.buttonScanQr;
            ImageView buttonScanQr = (ImageView) e5.e_2.i(id, root);
            if (buttonScanQr != null) {
                id = R.id.digit0;
                TextView digit0 = (TextView) e5.e_2.i(id, root);
                if (digit0 != null) {
                    id = R.id.digit1;
                    TextView digit1 = (TextView) e5.e_2.i(id, root);
                    if (digit1 != null) {
                        id = R.id.digit2;
                        TextView digit2 = (TextView) e5.e_2.i(id, root);
                        if (digit2 != null) {
                            id = R.id.digit3;
                            TextView digit3 = (TextView) e5.e_2.i(id, root);
                            if (digit3 != null) {
                                id = R.id.digit4;
                                TextView digit4 = (TextView) e5.e_2.i(id, root);
                                if (digit4 != null) {
                                    id = R.id.digit5;
                                    TextView digit5 = (TextView) e5.e_2.i(id, root);
                                    if (digit5 != null) {
                                        id = R.id.digit6;
                                        TextView digit6 = (TextView) e5.e_2.i(id, root);
                                        if (digit6 != null) {
                                            id = R.id.digit7;
                                            TextView digit7 = (TextView) e5.e_2.i(id, root);
                                            if (digit7 != null) {
                                                id = R.id.digit8;
                                                TextView digit8 = (TextView) e5.e_2.i(id, root);
                                                if (digit8 != null) {
                                                    id = R.id.digit9;
                                                    TextView digit9 = (TextView) e5.e_2.i(id, root);
                                                    if (digit9 != null) {
                                                        return new MultiLayoutBinding((GridLayout) root, buttonBackspace, buttonScanQr, (GridLayout) root, 14);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * All three toggles must be found; root is cast to LinearLayout in the call, so any other root
     * type throws ClassCastException.
     */
    public static MultiLayoutBinding bindRoleToggles(View root) {
        int id = R.id.participantToggle;
        RoleToggle participantToggle = (RoleToggle) e5.e_2.i(id, root);
        if (participantToggle != null) {
            id = R.id.supporterToggle;
            RoleToggle supporterToggle = (RoleToggle) e5.e_2.i(id, root);
            if (supporterToggle != null) {
                id = R.id.volunteerToggle;
                RoleToggle volunteerToggle = (RoleToggle) e5.e_2.i(id, root);
                if (volunteerToggle != null) {
                    return new MultiLayoutBinding((LinearLayout) root, participantToggle, supporterToggle, volunteerToggle, 15);
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * All five ids must be present; variant 21 makes getRoot cast rootView back to
     * ShopProductActionBar, the type of root.
     */
    public static MultiLayoutBinding bindShopProductActionBar(ShopProductActionBar root) {
        int id = R.id.shopProductBuyButton;
        AppCompatButton shopProductBuyButton = (AppCompatButton) e5.e_2.i(id, root);
        if (shopProductBuyButton != null) {
            id = R.id.shopProductBuyLayout;
            LinearLayout shopProductBuyLayout = (LinearLayout) e5.e_2.i(id, root);
            if (shopProductBuyLayout != null) {
                id = R.id.shopProductPrice;
                TextView shopProductPrice = (TextView) e5.e_2.i(id, root);
                if (shopProductPrice != null) {
                    id = R.id.shopProductPriceLayout;
                    RelativeLayout shopProductPriceLayout = (RelativeLayout) e5.e_2.i(id, root);
                    if (shopProductPriceLayout != null) {
                        id = R.id.shopProductQuantityView;
                        ProductQuantityView shopProductQuantityView = (ProductQuantityView) e5.e_2.i(id, root);
                        if (shopProductQuantityView != null) {
                            return new MultiLayoutBinding(root, shopProductBuyButton, shopProductPrice, shopProductQuantityView, 21);
                        }
                    }
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
