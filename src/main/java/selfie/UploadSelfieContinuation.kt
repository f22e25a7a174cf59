/*
 * Reads the bytes at the given Uri on the IO dispatcher and uploads them, setting the result to
 * true when the response carries data. Processing starts first and is finished on both the
 * empty-read path and the normal path.
 */
package selfie

import android.net.Uri
import io.readBytes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.api.dataOrNull

class UploadSelfieContinuation(
    val viewModel: SelfieViewModel,
    val uri: Uri
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.startProcessing()

        val bytes = withContext(Dispatchers.IO) { uri.readBytes() } ?: run {
            viewModel.finishProcessing()
            return
        }

        viewModel.selfieRepository
            .uploadSelfie(viewModel.isFirstLoad, bytes)
            .dataOrNull()?.let {
                viewModel.mutableResult.value = true
            }

        viewModel.finishProcessing()
    }
}
