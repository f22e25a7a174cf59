/*
 * A click listener for MaterialChangePasswordFragment with the same two actions as the branded
 * variant. When switching_field is 0, it closes the hosting activity. Any other value passes
 * Boolean.TRUE to submitClicked.k on the fragment's view model.
 */
package xi;

import android.app.Activity;
import android.view.View;


import nu.veldezo.sportid.password.change.MaterialChangePasswordFragment;

public final class MaterialChangePasswordClickListener implements View.OnClickListener {
    /**
     * 0 selects closing, and every other value selects submit.
     */
    public final int switching_field;
    public final MaterialChangePasswordFragment fragment;

    public MaterialChangePasswordClickListener(MaterialChangePasswordFragment materialChangePasswordFragment, int i10) {
        this.switching_field = i10;
        this.fragment = materialChangePasswordFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                MaterialChangePasswordFragment materialChangePasswordFragment = this.fragment;
                Activity activity = materialChangePasswordFragment.getActivity();
                // When the fragment is not attached, getActivity returns null and the click is
                // ignored.
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            default:
                MaterialChangePasswordFragment materialChangePasswordFragment2 = this.fragment;
                // Submission is only signalled here, through the view model, and no validation
                // happens in this listener.
                materialChangePasswordFragment2.getViewModel().submitClicked.k(Boolean.TRUE);
                return;
        }
    }
}
