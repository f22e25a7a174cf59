package app.zenmevex

import app.api.dataOrNull

suspend fun ZenmeVexViewModel.checkSelfie(selfieId: Long) {
    // Only a non-null creator result sets the state; a failed or empty lookup leaves it unchanged.
    if (selfieRepository.getSelfieCreator(selfieId).dataOrNull() != null) {
        mutableUploadState.k(true)
    }
}
