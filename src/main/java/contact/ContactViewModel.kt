/*
 * Exposes the repository's observed contact as contactState and, on construction, launches a
 * contact-info sync whose result goes through handleResult.
 */
package contact

import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.profile.RoleSelectionTracker
import app.result.handleResult
import app.result.runForResult
import app.sync.ContactInfoSyncLambda
import app.sync.ContactRepository
import kotlinx.coroutines.launch

class ContactViewModel(
  val contactRepository: ContactRepository,
  val settings: RoleSelectionTracker?,
) : BaseViewModel() {

  val contactState = contactRepository.observeContact()

  init {
    // Runs in viewModelScope, so the sync is cancelled if the ViewModel is cleared before it
    // finishes.
    viewModelScope.launch { runForResult(ContactInfoSyncLambda(contactRepository)).handleResult() }
  }
}
