/*
 * Wraps an app-level failure callback so that it accepts ApiFailure values, converting each one
 * through FailureConverter before passing it on.
 */
package com.garnoro.close.api.base

import app.model.Failure
import com.garnoro.close.api.converter.FailureConverter

open class BaseApiFacade {

    fun baseFailureCallback(failureCallback: (Failure) -> Unit): (ApiFailure) -> Unit = { apiFailure ->
        failureCallback(
            FailureConverter.convertApiFailureToFailure(apiFailure)
        )
    }
}
