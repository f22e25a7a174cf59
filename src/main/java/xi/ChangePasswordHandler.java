/*
 * A callback for ChangePasswordActivity that receives a Boolean. When switching_field is 0, it
 * checks the current and new passwords on the view model and writes an error string resource, or
 * null, into each error LiveData. It launches SubmitPasswordChange through CoroutineLauncher only
 * when both checks pass. Any other switching_field finishes the activity.
 */
package xi;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.s0_2;

import arrays.ArrayUtils;

import app.auth.AuthViewModel;
import auth.SubmitPasswordChange;

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

import app.coroutine.CoroutineLauncher;

import functions.Callback;

import kotlin.Unit;

import nu.veldezo.sportid.password.change.ChangePasswordActivity;

public final class ChangePasswordHandler implements Callback {
    public final int switching_field;
    public final ChangePasswordActivity activity;

    public ChangePasswordHandler(ChangePasswordActivity changePasswordActivity, int i10) {
        this.switching_field = i10;
        this.activity = changePasswordActivity;
    }

    @Override // functions.Callback
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        ChangePasswordActivity changePasswordActivity = this.activity;
        switch (this.switching_field) {
            case 0:
                ((Boolean) obj).booleanValue();
                AuthViewModel viewModel = changePasswordActivity.getViewModel();
                // Both passwords are required and need at least 6 non-blank characters
                MutableLiveData<Integer> currentPasswordError = viewModel.currentPasswordError;
                // An empty password gets the "required" error rather than the minimum-length one.
                int length = viewModel.getCurrentPassword().length();
                boolean newPasswordValid = false;
                boolean currentPasswordValid;
                if (length == 0) {
                    currentPasswordError.setValue(R.string.change_password_current_error_required);
                    currentPasswordValid = false;
                } else if (TextUtils.getTrimmedLength(viewModel.getCurrentPassword()) >= 6) {
                    currentPasswordError.setValue(null);
                    currentPasswordValid = true;
                } else {
                    currentPasswordError.setValue(R.string.change_password_current_error_min_6_chars);
                    currentPasswordValid = false;
                }
                // Both fields are always checked, so a bad current password still leaves the
                // new-password error up to date.
                Boolean currentPasswordValidBoxed = currentPasswordValid;
                MutableLiveData<Integer> newPasswordError = viewModel.newPasswordError;
                if (viewModel.getNewPassword().length() == 0) {
                    newPasswordError.setValue(R.string.change_password_new_error_required);
                } else if (TextUtils.getTrimmedLength(viewModel.getNewPassword()) < 6) {
                    newPasswordError.setValue(R.string.change_password_new_error_min_6_chars);
                } else {
                    newPasswordError.setValue(null);
                    newPasswordValid = true;
                }
                // Submission happens only when neither result is FALSE. For example, valid plus
                // invalid shows the errors and launches nothing.
                if (!ArrayUtils.listOfElements(new Boolean[]{currentPasswordValidBoxed, newPasswordValid}).contains(Boolean.FALSE)) {
                    CoroutineLauncher.launch(s0_2.l(viewModel), null, null, new SubmitPasswordChange(viewModel, null), 3);
                }
                return unit;
            default:
                ((Boolean) obj).booleanValue();
                // The Boolean value is ignored, and any call on this branch closes the activity.
                changePasswordActivity.finish();
                return unit;
        }
    }
}
