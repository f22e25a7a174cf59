/*
 * Handles the two clicks on the Material forgot-password screen, chosen by an action code fixed at
 * construction. Code 0 closes the hosting activity, and any other code calls forgotPassword on the
 * fragment's view model.
 */
package app.sportid;

import android.app.Activity;
import android.view.View;

import app.auth.AuthViewModel;


import nu.veldezo.sportid.password.forgot.MaterialForgotPasswordFragment;

public final class MaterialForgotPasswordClickListener implements View.OnClickListener {
    public final int action;
    public final MaterialForgotPasswordFragment fragment;

    public MaterialForgotPasswordClickListener(MaterialForgotPasswordFragment materialForgotPasswordFragment, int action) {
        this.action = action;
        this.fragment = materialForgotPasswordFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        MaterialForgotPasswordFragment fragment = this.fragment;
        switch (action) {
            case 0: {
                // getActivity() returns null when the fragment is not attached, and then the click
                // does nothing.
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            }
            default: {
                // The clicked view is ignored, and only the action code decides the path.
                fragment.getViewModel().forgotPassword();
                return;
            }
        }
    }
}
