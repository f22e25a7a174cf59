package app.profile2;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/**
 * The global profile's role card (GlobalProfileClickListener index 3): to the profile setup
 * (action_global_profileSetupFragment). The step to open first (null: from the start) and whether
 * the setup edits an existing profile travel as the setup's arguments.
 */
public final class ProfileSetupAction implements NavDirections {
    private final String step;
    private final boolean isEditMode;

    public ProfileSetupAction(String step, boolean isEditMode) {
        this.step = step;
        this.isEditMode = isEditMode;
    }

    @Override
    public int getActionId() {
        return R.id.action_global_profileSetupFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("step", step);
        bundle.putBoolean("is_edit_mode", isEditMode);
        return bundle;
    }
}
