/*
 * Handles the two clicks on the Veldezo forgot-password screen, chosen by an action code fixed at
 * construction. Code 0 closes the hosting activity, and any other code calls forgotPassword on the
 * fragment's view model.
 */
package app.sportid;

import android.app.Activity;
import android.view.View;

import app.auth.AuthViewModel;


import nu.veldezo.sportid.password.forgot.VeldezoForgotPasswordFragment;

public final class VeldezoForgotPasswordClickListener implements View.OnClickListener {
    public final int action;
    public final VeldezoForgotPasswordFragment fragment;

    public VeldezoForgotPasswordClickListener(VeldezoForgotPasswordFragment veldezoForgotPasswordFragment, int action) {
        this.action = action;
        this.fragment = veldezoForgotPasswordFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        VeldezoForgotPasswordFragment fragment = this.fragment;
        switch (action) {
            case 0: {
                // getActivity() returns null when the fragment is not attached, in which case
                // there is nothing to finish.
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            }
            default: {
                // The clicked view is not used, and every action other than 0 ends up here.
                fragment.getViewModel().forgotPassword();
                return;
            }
        }
    }
}
