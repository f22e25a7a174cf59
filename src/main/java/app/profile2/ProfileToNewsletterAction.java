/*
 * Describes a fixed navigation to the newsletter bottom sheet. b() gives the action id, and a()
 * builds a new Bundle on each call with isFromProfile true and isGeneralUpdate false.
 */
package app.profile2;

import android.os.Bundle;

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

public final class ProfileToNewsletterAction implements M2.G_2 {

    @Override
    public final boolean equals(Object obj) {
        // The class has no fields, so any two instances compare equal.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfileToNewsletterAction)) {
            return false;
        }
        ((ProfileToNewsletterAction) obj).getClass();
        return true;
    }

    @Override // M2.G_2
    public final int b() {
        return R.id.action_profile_to_newsletterBottomSheetFragment;
    }

    @Override // M2.G_2
    public final Bundle a() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromProfile", true);
        bundle.putBoolean("isGeneralUpdate", false);
        return bundle;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so this always returns 1231 *
        // 31 + 1237 = 39398.
        return Boolean.hashCode(false) + (Boolean.hashCode(true) * 31);
    }

    @Override
    public final String toString() {
        return "ActionProfileToNewsletterBottomSheetFragment(isFromProfile=true, isGeneralUpdate=false)";
    }
}
