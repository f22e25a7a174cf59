/*
 * Describes a fixed navigation to the start-number bottom sheet. b() gives the action id, and a()
 * returns a fresh Bundle whose startNumber key is present but holds null.
 */
package app.profile2;

import android.os.Bundle;

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

public final class ProfileToStartNumberAction implements M2.G_2 {

    @Override
    public final boolean equals(Object obj) {
        // Instances carry no fields, so equality depends only on the type, and hashCode can return
        // the constant 0.
        if (this != obj) {
            if (!(obj instanceof ProfileToStartNumberAction)) {
                return false;
            }
            ((ProfileToStartNumberAction) obj).getClass();
        }
        return true;
    }

    @Override // M2.G_2
    public final int b() {
        return R.id.action_profile_to_profileStartNumberBottomSheetFragment;
    }

    @Override // M2.G_2
    public final Bundle a() {
        Bundle bundle = new Bundle();
        bundle.putString("startNumber", null);
        return bundle;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "ActionProfileToProfileStartNumberBottomSheetFragment(startNumber=null)";
    }
}
