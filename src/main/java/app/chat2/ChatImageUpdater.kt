/*
 * Routes a two-argument image load result into ChatViewModel state, with the constructor's branch
 * number choosing the handling. Branch 0 passes the error to the view model's failure callback.
 * Branch 1 stores non-null metadata under its key and refreshes the show header. Every other
 * branch value stores it the same way, updates chat info and refreshes the chat messages.
 */
package app.chat2

import app.failure.ErrorResult
import app.image.ImageKey
import app.model.ImageMeta

// Image load callbacks of the chat view model, selected by [branch].
class ChatImageUpdater(
    private val viewModel: ChatViewModel,
    private val branch: Int
) : (Any?, Any?) -> Unit {
    override operator fun invoke(obj1: Any?, obj2: Any?) {
        when (branch) {
            0 -> {
                val k = obj1 as ImageKey
                val e = obj2 as ErrorResult
                viewModel.failureCallback.invoke(e)
            }
            1 -> {
                val imageKey = obj1 as ImageKey
                val imageMeta = obj2 as ImageMeta?
                if (imageMeta != null) {
                    viewModel.imageMetaMap[imageKey] = imageMeta
                }
                ChatViewModel.refreshShowHeader(viewModel)
            }
            else -> {
                val imageKey = obj1 as ImageKey
                val imageMeta = obj2 as ImageMeta?
                if (imageMeta != null) {
                    viewModel.imageMetaMap[imageKey] = imageMeta
                }
                viewModel.updateChatInfo()
                ChatViewModel.refreshChatMessages(viewModel)
            }
        }
    }
}
