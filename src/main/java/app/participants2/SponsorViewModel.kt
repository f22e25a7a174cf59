/*
 * Exposes sponsor categories as LiveData read from the repository's category DAO and, on creation,
 * starts a refresh of them.
 */
package app.participants2

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import kotlinx.coroutines.launch
import network.handleResponse
import nu.veldezo.event_core.data.model.SponsorCategory
import app.shortcut.ShortcutEventSender
import app.sync.SponsorRepository

class SponsorViewModel(
    val sponsorRepository: SponsorRepository,
    val sponsorLoader: ShortcutEventSender
) : BaseViewModel() {
    val categories: LiveData<List<SponsorCategory>>

    init {
        categories = sponsorRepository.sponsorCategoryDao.categories()
        // The refresh runs in viewModelScope, so it is cancelled if the ViewModel is cleared, and
        // its result goes to handleResponse.
        viewModelScope.launch {
            handleResponse(sponsorRepository.refreshCategories())
        }
    }

}
