/*
 * Acts on a value by handler code. Code 0 observes the participant with that Long id, or with -1
 * when the id is null. Code 1 stores a Uri as the error, and any other code stores it as loading.
 */
package selfie

import android.net.Uri

class SelfieUriHandler(
    private val viewModel: SelfieViewModel,
    private val handlerType: Int
) : (Any?) -> Any? {
    override fun invoke(v: Any?): Any? = when (handlerType) {
        0 -> viewModel.participantsRepository.observeParticipant((v as Long?) ?: -1L) // Fetch participant
        1 -> {
            viewModel.mutableError.value = v as Uri
            Unit
        }
        else -> {
            viewModel.mutableLoading.value = v as Uri
            Unit
        }
    }
}
