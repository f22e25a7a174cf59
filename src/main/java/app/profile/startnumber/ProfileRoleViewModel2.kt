/*
 * Holds the selected profile role, starting as PARTICIPANT and exposed read-only. It derives
 * roleTitle from the role through MappingLambda(9), which is recomputed on each role change while
 * observed.
 */
package app.profile.startnumber

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.profile.RoleSelectionTracker
import nu.veldezo.event_core.data.model.ProfileRole
import app.weather.MappingLambda
import app.viewmodel.BaseViewModel

class ProfileRoleViewModel2(private val repository: RoleSelectionTracker) : BaseViewModel() {

    private val mutableRole = MutableLiveData(ProfileRole.PARTICIPANT)
    val role: LiveData<ProfileRole> = mutableRole

    val roleTitle = role.map(MappingLambda(9))
}
