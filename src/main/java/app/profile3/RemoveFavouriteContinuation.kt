package app.profile3

import kotlinx.coroutines.CoroutineScope

/**
 * The country screen's save as a coroutine block (launched once a country is chosen): it sends
 * the chosen country of [viewModel].
 */
class RemoveFavouriteContinuation(
    private val viewModel: ProfileViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateCountry()
    }
}
