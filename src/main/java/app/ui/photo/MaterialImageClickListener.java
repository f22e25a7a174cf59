/*
 * Routes clicks on a MaterialImageFragment's buttons to its view model, with the int given at
 * construction choosing the action. 0 passes TRUE to photoOptionsRequested, 1 calls save, and any
 * other value calls skip.
 */
package app.ui.photo;

import android.view.View;

import materialimage.MaterialImageCompanion;
import nu.veldezo.sportid.image.MaterialImageFragment;

public final class MaterialImageClickListener implements View.OnClickListener {
    public final MaterialImageFragment fragment;
    public final int action;

    public MaterialImageClickListener(MaterialImageFragment fragment, int arcs) {
        this.action = arcs;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                MaterialImageCompanion companion = MaterialImageFragment.Companion;
                this.fragment.getViewModel().photoOptionsRequested.k(Boolean.TRUE);
                return;
            }
            case 1: {
                MaterialImageCompanion companion = MaterialImageFragment.Companion;
                this.fragment.getViewModel().save();
                return;
            }
            case 2: {
                MaterialImageCompanion companion = MaterialImageFragment.Companion;
                this.fragment.getViewModel().skip();
                return;
            }
            // Case 2 and the default do the same thing, so every value from 2 upward ends in skip.
            default: {
                MaterialImageCompanion companion = MaterialImageFragment.Companion;
                this.fragment.getViewModel().skip();

            }
        }
    }
}
