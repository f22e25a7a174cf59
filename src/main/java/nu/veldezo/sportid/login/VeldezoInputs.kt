package nu.veldezo.sportid.login

import nu.veldezo.shared.components.VeldezoInput

/** Clears the field's error line (the Veldezo form's counterpart of TextView.clearError). */
fun VeldezoInput.clearError() = setError(null as String?)
