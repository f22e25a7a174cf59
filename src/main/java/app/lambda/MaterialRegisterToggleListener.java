/*
 * Forwards a checkbox's new state to the register fragment's view model. The kind given at
 * construction chooses the form field, so one class serves several checkboxes. The button argument
 * is not read, and only isChecked travels on.
 */
package app.lambda;

import android.widget.CompoundButton;

import app.register.MaterialRegisterCompanion;

import nu.veldezo.sportid.register.MaterialRegisterFragment;

public final class MaterialRegisterToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final MaterialRegisterFragment fragment;

    public MaterialRegisterToggleListener(MaterialRegisterFragment materialRegisterFragment, int kind) {
        this.kind = kind;
        this.fragment = materialRegisterFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The kind is read on every callback, and it must match the numbering below for this
        // fragment.
        int kind = this.kind;
        MaterialRegisterFragment this$0 = this.fragment;
        // Kind 0 sets the age-permission field, 1 sets consent, and any other value sets
        // marketing. The Veldezo listener numbers these differently, so kinds cannot be reused
        // between the two.
        switch (kind) {
            case 0:
                MaterialRegisterCompanion companion = MaterialRegisterFragment.Companion;
                // Age permission goes through the generic form setter keyed by a string, while
                // consent and marketing have their own setters.
                this$0.getViewModel().form.setChecked(isChecked, "age_permission");
                break;
            case 1:
                MaterialRegisterCompanion companion2 = MaterialRegisterFragment.Companion;
                this$0.getViewModel().setConsentChecked(isChecked);
                break;
            // Any kind other than 0 or 1, such as 2 or -1, ends up here and updates marketing.
            default:
                MaterialRegisterCompanion companion3 = MaterialRegisterFragment.Companion;
                this$0.getViewModel().setMarketingChecked(isChecked);
                break;
        }
    }
}
