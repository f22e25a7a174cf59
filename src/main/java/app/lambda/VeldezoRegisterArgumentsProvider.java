/*
 * Reads one setting from the fragment's arguments bundle, or clears focus, based on a kind fixed
 * at construction. It uses the same keys and fallbacks as the sibling provider for the other
 * register fragment, but numbers them 0 customization, 1 clear focus, 2 editor flag, 3 hide
 * nationality, and anything else URL overrides.
 */
package app.lambda;

import app.auth.IndexedIntArray;
import app.auth.StringPair;
import app.chat.dao.AdapterHub;

import callbacks.Producer;

import nu.veldezo.sportid.register.VeldezoRegisterFragment;

public final class VeldezoRegisterArgumentsProvider implements Producer {
    public final int kind;
    public final VeldezoRegisterFragment fragment;

    public VeldezoRegisterArgumentsProvider(VeldezoRegisterFragment veldezoRegisterFragment, int kind) {
        this.kind = kind;
        this.fragment = veldezoRegisterFragment;
    }

    @Override // callbacks.Producer
    public final Object produce() {
        int kind = this.kind;
        VeldezoRegisterFragment this$0 = this.fragment;
        switch (kind) {
            case 0:
                AdapterHub adapterHub = VeldezoRegisterFragment.Companion;
                IndexedIntArray parcelable = this$0.requireArguments().getParcelable("extra_customization");
                // A missing customization parcelable becomes an empty IndexedIntArray, so the
                // result is never null.
                return parcelable == null ? new IndexedIntArray(null, null) : parcelable;
            case 1:
                AdapterHub adapterHub2 = VeldezoRegisterFragment.Companion;
                // Clearing focus on the container takes it away from whichever input holds it, and
                // Unit is returned to satisfy the Producer contract.
                this$0.getBinding().container.clearFocus();
                return kotlin.Unit.INSTANCE;
            case 2:
                AdapterHub adapterHub3 = VeldezoRegisterFragment.Companion;
                // Both flags default to false when the key is absent.
                return Boolean.valueOf(this$0.requireArguments().getBoolean("extra_uses_poe_editor", false));
            case 3:
                AdapterHub adapterHub4 = VeldezoRegisterFragment.Companion;
                return Boolean.valueOf(this$0.requireArguments().getBoolean("extra_hide_nationality", false));
            // Every kind above 3, and any negative kind, reads the URL overrides.
            default:
                AdapterHub adapterHub5 = VeldezoRegisterFragment.Companion;
                StringPair parcelable2 = this$0.requireArguments().getParcelable("extra_url_overrides");
                // A missing value becomes a StringPair of two nulls, matching the customization
                // fallback.
                return parcelable2 == null ? new StringPair(null, null) : parcelable2;
        }
    }
}
