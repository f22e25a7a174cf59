/*
 * Handles clicks on the global profile screen with one listener class whose constructor index
 * picks the action. Index 0 passes the view model's scroll events to b_2.o, and the default branch
 * passes its error events there. Indices 1 and 2 call onSettingsClicked and onLogoutClicked. Index
 * 3 calls c_2.w with the fragment's resultHolder value and a profile setup action.
 */
package app.profile2;

import android.view.View;

import nu.veldezo.event_core.feature.profile.GlobalProfileFragment;


public final class GlobalProfileClickListener implements View.OnClickListener {
    public final int index;
    public final GlobalProfileFragment fragment;

    public GlobalProfileClickListener(GlobalProfileFragment globalProfileFragment, int i) {
        this.index = i;
        this.fragment = globalProfileFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        GlobalProfileFragment globalProfileFragment = this.fragment;
        switch (i) {
            case 0:
                kotlin.reflect.KProperty[] fragmentPropertyArr = GlobalProfileFragment.bindingProperties;
                android.support.v4.media.session.b_2.o(globalProfileFragment.getViewModel().getScrollEvents());
                return;
            case 1:
                kotlin.reflect.KProperty[] fragmentPropertyArr2 = GlobalProfileFragment.bindingProperties;
                globalProfileFragment.getViewModel().onSettingsClicked();
                return;
            case 2:
                kotlin.reflect.KProperty[] fragmentPropertyArr3 = GlobalProfileFragment.bindingProperties;
                globalProfileFragment.getViewModel().onLogoutClicked();
                return;
            case 3:
                kotlin.reflect.KProperty[] fragmentPropertyArr4 = GlobalProfileFragment.bindingProperties;
                // The setup action is built with a null first argument and false, and resultHolder
                // is read at click time.
                com.bumptech.glide.c_2.w(globalProfileFragment.resultHolder.getValue(), new ProfileSetupAction(null, false));
                return;
            default:
                kotlin.reflect.KProperty[] fragmentPropertyArr5 = GlobalProfileFragment.bindingProperties;
                // Every index other than 0 to 3 ends here.
                android.support.v4.media.session.b_2.o(globalProfileFragment.getViewModel().getErrorEvents());
                return;
        }
    }
}
