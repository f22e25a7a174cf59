package app.zenmevex

import app.api.dataOrNull

suspend fun ZenmeVexViewModel.checkSelfie(selfieId: Long) {
    // Only a non-null creator result sets the state; a failed or empty lookup leaves it unchanged.
    if (selfieRepository.getSelfieCreator(selfieId).dataOrNull() != null) {
        mutableUploadState.k(true)
    }
}

/** The selfie creator check as a coroutine block (the selfie sheet launches it in the view model's scope). */
@Suppress("UNUSED_PARAMETER")
fun SelfieCheckCoroutine(viewModel: ZenmeVexViewModel, selfieId: Long, completion: Any?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { viewModel.checkSelfie(selfieId) }
