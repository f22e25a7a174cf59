/*
 * A click listener for VeldezoChangePasswordFragment. When switching_field is 0, it closes the
 * hosting activity. Any other value passes Boolean.TRUE to submitClicked.k on the fragment's view
 * model.
 */
package xi;

import android.app.Activity;
import android.view.View;


import nu.veldezo.sportid.password.change.VeldezoChangePasswordFragment;

public final class BrandedChangePasswordClickListener implements View.OnClickListener {
    /**
     * 0 means the close action, and every other value means submit.
     */
    public final int switching_field;
    public final VeldezoChangePasswordFragment fragment;

    public BrandedChangePasswordClickListener(VeldezoChangePasswordFragment changePasswordFragment, int i10) {
        this.switching_field = i10;
        this.fragment = changePasswordFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                VeldezoChangePasswordFragment changePasswordFragment = this.fragment;
                Activity activity = changePasswordFragment.getActivity();
                // getActivity is null while the fragment is detached, and then the click does
                // nothing.
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            default:
                VeldezoChangePasswordFragment changePasswordFragment2 = this.fragment;
                // Each click sends TRUE again, so repeated taps repeat the submit signal.
                changePasswordFragment2.getViewModel().submitClicked.k(Boolean.TRUE);
                return;
        }
    }
}
