/*
 * Handles clicks on the profile name editing screen, with the index choosing the action. Index 0
 * navigates back through the ConfigStore from the fragment's lazy arguments. Any other index
 * checks the first and last names held by the ProfileViewModel, passes a required-name error
 * resource id or null to firstNameSource and lastNameSource, and starts UpdateNameCoroutine in the
 * view model's scope only when both names are present.
 */
package settings;

import app.coroutine.CoroutineLauncher;

import app.profile3.ProfileViewModel;

import app.profile3.UpdateNameCoroutine;

import nav.ConfigStore;

import lists.ListUtils;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

import nu.veldezo.event_core.feature.settings.editprofile.name.SettingsEditProfileNameFragment;

import reflect.FragmentProperty;

public final class SettingsEditProfileNameClickListener implements View.OnClickListener {
    public final int index;
    public final SettingsEditProfileNameFragment fragment;

    public SettingsEditProfileNameClickListener(SettingsEditProfileNameFragment settingsEditProfileNameFragment, int i) {
        this.index = i;
        this.fragment = settingsEditProfileNameFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                // The back action needs no view model; lazyArgs creates its ConfigStore on the
                // first getValue call.
                SettingsEditProfileNameFragment settingsEditProfileNameFragment = this.fragment;
                FragmentProperty[] fragmentPropertyArr = SettingsEditProfileNameFragment.propertyDelegates;
                ((ConfigStore) settingsEditProfileNameFragment.lazyArgs.getValue()).navigateBack();
                return;
            default:
                SettingsEditProfileNameFragment settingsEditProfileNameFragment2 = this.fragment;
                FragmentProperty[] fragmentPropertyArr2 = SettingsEditProfileNameFragment.propertyDelegates;
                ProfileViewModel viewModel = settingsEditProfileNameFragment2.getViewModel();
                // Both names are required; each field shows its own error
                boolean lastNameValid = false;
                // lastNameValid starts false and only the non-empty branch sets it true, while
                // firstNameValid is assigned in both branches; both fields are checked before
                // either result is used.
                boolean firstNameValid;
                LiveData firstNameSource = viewModel.firstNameSource;
                CharSequence charSequence = (CharSequence) viewModel.firstName.d();
                // Only null or zero length fails; a name of spaces such as "  " has length 2 and
                // passes.
                if (charSequence == null || charSequence.length() == 0) {
                    firstNameSource.k(Integer.valueOf(R.string.register_first_name_error_required));
                    firstNameValid = false;
                } else {
                    firstNameSource.k(null);
                    firstNameValid = true;
                }
                Boolean valueOf = firstNameValid;
                LiveData lastNameSource = viewModel.lastNameSource;
                CharSequence charSequence2 = (CharSequence) viewModel.lastName.d();
                if (charSequence2 == null || charSequence2.length() == 0) {
                    lastNameSource.k(Integer.valueOf(R.string.register_last_name_error_required));
                } else {
                    lastNameSource.k(null);
                    lastNameValid = true;
                }
                // Example: first "Ann" and last "" give [true, false], which contains FALSE, so no
                // update starts; two filled names give [true, true] and UpdateNameCoroutine
                // launches.
                if (!ListUtils.asList(new Boolean[]{valueOf, Boolean.valueOf(lastNameValid)}).contains(Boolean.FALSE)) {
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new UpdateNameCoroutine(viewModel, null), 3);
                    return;
                }
                return;
        }
    }
}
