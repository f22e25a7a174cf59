package app.chat.sync

import app.chat.dao.QueueItemDao

class ChatServiceHolder (
    val queueItemDao: QueueItemDao,
    val chatMessageService: ChatMessageSync,
    val surveyService: SurveyRepository,
    val imageService: ImageCacheManager
) {
    /**
     * Volatile so that a closed flag set on one thread is seen by sync work running on other
     * threads.
     */
    @Volatile
    var closed: Boolean = false

    // P9: the image service under the name the chat view model reads (getImageMeta)
    val imageMetaRepository: ImageCacheManager get() = imageService
}
