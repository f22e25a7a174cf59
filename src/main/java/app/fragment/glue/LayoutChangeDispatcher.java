/*
 * Runs one of several layout-change reactions, picked by the integer kind, and the type of the
 * target object depends on that kind. Kinds 0 and 2 detach themselves on their first callback, so
 * they act once after the view has been measured. Kind 1 and the default branch stay attached and
 * run again on every layout pass.
 */
package app.fragment.glue;

import android.graphics.Rect;
import android.view.View;

import badge.AnchoredBadge;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import item.DecoratedItemView;

import nu.veldezo.event_core.feature.plus.compare.replay.fullscreen.RaceReplayFullScreenFragment;

import property.FragmentProperty;

import tracking.AnchorTracker;

import widget.DecoratedItem;

public final class LayoutChangeDispatcher implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;

    public LayoutChangeDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        switch (this.kind) {
            case 0:
                // Removing the listener first makes the sheet adjustment run only once, with the
                // first measured height.
                view.removeOnLayoutChangeListener(this);
                RaceReplayFullScreenFragment raceReplayFullScreenFragment = (RaceReplayFullScreenFragment) this.target;
                int measuredHeight = view.getMeasuredHeight();
                FragmentProperty[] fragmentProperties = RaceReplayFullScreenFragment.bindingProperties;
                // The fragment gets the measured height together with the sheet container's y
                // position at the moment of this layout.
                RaceReplayFullScreenFragment.adjustForSheetHeight(raceReplayFullScreenFragment, measuredHeight, raceReplayFullScreenFragment.getBinding().sheet.sheetContainer.getY());
                return;
            case 1:
                AnchorTracker anchorTracker = (AnchorTracker) this.target;
                int[] iArr = new int[2];
                // Only the x screen coordinate is kept and the y value is dropped. Both it and the
                // visible frame refresh on every layout, because this branch never detaches.
                view.getLocationOnScreen(iArr);
                anchorTracker.anchorX = iArr[0];
                view.getWindowVisibleDisplayFrame(anchorTracker.visibleFrame);
                return;
            case 2:
                view.removeOnLayoutChangeListener(this);
                ((BottomSheetBehavior) this.target).setPeekHeight(view.getMeasuredHeight());
                return;
            case 3:
                throw null;
            default:
                // Any kind above 3 lands here, so the target must be a DecoratedItemView.
                DecoratedItem decoratedItem = (DecoratedItemView) this.target;
                View iconView = decoratedItem.iconView;
                // A hidden icon or missing badge leaves the badge bounds unchanged.
                if (iconView.getVisibility() == View.VISIBLE) {
                    AnchoredBadge anchoredBadge = decoratedItem.badge;
                    if (anchoredBadge != null) {
                        Rect rect = new Rect();
                        // The badge takes the icon's own drawing rectangle, in the icon's local
                        // coordinates, before it is re-anchored to the icon.
                        iconView.getDrawingRect(rect);
                        anchoredBadge.setBounds(rect);
                        anchoredBadge.updateAnchor(iconView, null);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
