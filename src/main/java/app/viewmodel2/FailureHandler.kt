/*
 * Callback that takes one RequestError and publishes a FAILURE result to the LiveData it was
 * given. The id chooses which branch of invoke runs.
 */
package app.viewmodel2

import androidx.lifecycle.MutableLiveData
import errors.ErrorResult
import errors.RequestError
import kotlin.jvm.internal.Lambda
import result.OperationResult
import status.TimelineState
import usecase.BuyProductUseCase

/**
 * Sets a failed [OperationResult] carrying the received error on [state].
 */
class FailureHandler(
    private val useCase: BuyProductUseCase,
    private val state: MutableLiveData<OperationResult>,
    private val id: Int,
) : Lambda<Unit>(1), (RequestError) -> Unit {

    /**
     * Assigns LiveData.value directly, so this must be called on the main thread, as setValue
     * requires.
     */
    override fun invoke(error: RequestError) {
        when (id) {
            0 -> {
                // An error that is not an ErrorResult becomes null, so the result is still FAILURE
                // but carries no error.
                state.value = OperationResult(TimelineState.FAILURE, error as? ErrorResult)
            }
            else -> {
                state.value = OperationResult(TimelineState.FAILURE, error as? ErrorResult)
            }
        }
    }
}
