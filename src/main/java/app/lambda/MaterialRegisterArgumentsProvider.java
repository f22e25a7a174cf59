/*
 * Reads one setting from a register fragment's arguments on each call, or clears focus, using a
 * kind number fixed at construction. One instance stands in for one setting. The kind decides
 * which bundle key is read and how a missing value falls back.
 */
package app.lambda;

import app.auth.IndexedIntArray;
import app.auth.StringPair;
import app.register.MaterialRegisterCompanion;

import callbacks.Producer;

import nu.veldezo.sportid.register.MaterialRegisterFragment;

public final class MaterialRegisterArgumentsProvider implements Producer {
    public final int kind;
    public final MaterialRegisterFragment fragment;

    public MaterialRegisterArgumentsProvider(MaterialRegisterFragment materialRegisterFragment, int kind) {
        this.kind = kind;
        this.fragment = materialRegisterFragment;
    }

    @Override // callbacks.Producer
    public final Object produce() {
        int kind = this.kind;
        MaterialRegisterFragment this$0 = this.fragment;
        // Kind 0 reads customization, 1 the editor flag, 2 the hide-nationality flag, 3 the URL
        // overrides, and any other value clears focus. The sibling provider for the other register
        // fragment numbers these differently.
        switch (kind) {
            case 0:
                MaterialRegisterCompanion companion = MaterialRegisterFragment.Companion;
                // requireArguments throws IllegalStateException when the fragment was created
                // without an arguments bundle.
                IndexedIntArray parcelable = this$0.requireArguments().getParcelable("extra_customization");
                // A missing key gives an IndexedIntArray with both parts null instead of null, so
                // callers need no null check.
                return parcelable == null ? new IndexedIntArray(null, null) : parcelable;
            case 1:
                MaterialRegisterCompanion companion2 = MaterialRegisterFragment.Companion;
                // An absent key reads as false, so the flag is off unless it was set explicitly.
                return Boolean.valueOf(this$0.requireArguments().getBoolean("extra_uses_poe_editor", false));
            case 2:
                MaterialRegisterCompanion companion3 = MaterialRegisterFragment.Companion;
                return Boolean.valueOf(this$0.requireArguments().getBoolean("extra_hide_nationality", false));
            case 3:
                MaterialRegisterCompanion companion4 = MaterialRegisterFragment.Companion;
                StringPair parcelable2 = this$0.requireArguments().getParcelable("extra_url_overrides");
                return parcelable2 == null ? new StringPair(null, null) : parcelable2;
            default:
                MaterialRegisterCompanion companion5 = MaterialRegisterFragment.Companion;
                // Only focus changes here, and Unit is returned so the result still fits the
                // Producer signature.
                this$0.getBinding().container.clearFocus();
                return kotlin.Unit.INSTANCE;
        }
    }
}
