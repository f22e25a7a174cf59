/*
 * Routes clicks on a VeldezoImageFragment's buttons to its view model, with the int given at
 * construction choosing the action. 0 passes TRUE to closeRequested, 1 passes TRUE to
 * photoOptionsRequested, 2 calls save, and 3 or any other value calls skip.
 */
package app.ui.photo;

import android.view.View;

import nu.veldezo.sportid.image.VeldezoImageFragment;
import sportunityimage.VeldezoImageCompanion;

public final class VeldezoImageClickListener implements View.OnClickListener {

    public final VeldezoImageFragment fragment;
    public final int viewType;

    public VeldezoImageClickListener(VeldezoImageFragment fragment, int arcs) {
        this.viewType = arcs;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.viewType) {
            case 0: {
                VeldezoImageCompanion companion = VeldezoImageFragment.Companion;
                this.fragment.getViewModel().closeRequested.k(Boolean.TRUE);
                return;
            }
            case 1: {
                VeldezoImageCompanion companion = VeldezoImageFragment.Companion;
                this.fragment.getViewModel().photoOptionsRequested.k(Boolean.TRUE);
                return;
            }
            case 2: {
                VeldezoImageCompanion companion = VeldezoImageFragment.Companion;
                this.fragment.getViewModel().save();
                return;
            }
            case 3: {
                VeldezoImageCompanion companion = VeldezoImageFragment.Companion;
                this.fragment.getViewModel().skip();
                return;
            }
            // The default repeats case 3, so values outside 0 to 3 also end in skip rather than
            // being ignored.
            default: {
                VeldezoImageCompanion companion = VeldezoImageFragment.Companion;
                this.fragment.getViewModel().skip();
                return;
            }

        }
    }
}
