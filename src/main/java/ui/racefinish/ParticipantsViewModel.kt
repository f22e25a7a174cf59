/*
 * Turns each query set on searchQuery into the repository's live search results, switching to the
 * newest query's source and passing on only values that differ from the last.
 */
package ui.racefinish

import ai.BaseViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.switchMap
import app.profile.RoleSelectionTracker
import app.sync.ParticipantRepository

class ParticipantsViewModel(
    private val participantsRepository: ParticipantRepository,
    private val reporter: RoleSelectionTracker,
    ) : BaseViewModel() {

    val searchQuery = MutableLiveData<String>()
    val results = searchQuery.switchMap { query ->
        participantsRepository.search(query)
    }.distinctUntilChanged()
}
