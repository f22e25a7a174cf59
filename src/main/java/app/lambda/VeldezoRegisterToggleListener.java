/*
 * Routes a checkbox change to one of three view-model fields of this register fragment, chosen by
 * the kind given at construction. The fields are the same as in the sibling listener, but the
 * numbering is rotated.
 */
package app.lambda;

import android.widget.CompoundButton;

import app.chat.dao.AdapterHub;

import nu.veldezo.sportid.register.VeldezoRegisterFragment;

public final class VeldezoRegisterToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final VeldezoRegisterFragment fragment;

    public VeldezoRegisterToggleListener(VeldezoRegisterFragment veldezoRegisterFragment, int kind) {
        this.kind = kind;
        this.fragment = veldezoRegisterFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int kind = this.kind;
        VeldezoRegisterFragment this$0 = this.fragment;
        // Kind 0 is consent, 1 is marketing and any other value is age permission. The other
        // listener uses 0 for age permission, so the same number selects a different field there.
        switch (kind) {
            case 0:
                AdapterHub adapterHub = VeldezoRegisterFragment.Companion;
                this$0.getViewModel().setConsentChecked(isChecked);
                break;
            case 1:
                AdapterHub adapterHub2 = VeldezoRegisterFragment.Companion;
                this$0.getViewModel().setMarketingChecked(isChecked);
                break;
            default:
                AdapterHub adapterHub3 = VeldezoRegisterFragment.Companion;
                // Age permission is set through the form's generic setter keyed by name, not
                // through a dedicated method.
                this$0.getViewModel().form.setChecked(isChecked, "age_permission");
                break;
        }
    }
}
