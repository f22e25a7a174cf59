// Stand-in for the Play-services pending API result that app/shared/ParamsHolder.failPending
// fails (play-services-base is not on the class path): it keeps the first status it is given.
package requests

import com.google.android.gms.common.api.Status

class PendingResult {
    var status: Status? = null
        private set

    fun forceFailureUnlessReady(status: Status) {
        if (this.status == null) this.status = status
    }
}
