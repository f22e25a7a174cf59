package app.chat.sync

import androidx.lifecycle.ViewModel

/** Its screen shows a progress state while a request runs; a failure ends it. */
class VerificationViewModel : ViewModel() {
    var isLoading: Boolean = false
}
