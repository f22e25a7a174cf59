package usecase

import app.model.ChatMessageContent
import content.CarouselContent

/**
 * Puts the messages of each carousel (messages with the same carousel name) into one carousel
 * entry, ordered by their carousel sort order, at the place of the carousel's first message;
 * messages without a carousel stay as they are ([kind] names the call site).
 */
class GroupCarouselMessagesUseCase(private val kind: Int) {
    operator fun invoke(messages: Collection<ChatMessageContent>): List<ChatMessageContent> {
        val result = ArrayList<ChatMessageContent>()
        val carousels = LinkedHashMap<String, CarouselContent>()
        for (content in messages) {
            val name = content.message.carousel
            if (name.isNullOrEmpty()) {
                result.add(content)
                continue
            }
            val carousel = carousels.getOrPut(name) { CarouselContent(content.message).also { result.add(it) } }
            carousel.items.add(content)
        }
        for (carousel in carousels.values) {
            carousel.items.sortBy { it.message.carouselSortOrder ?: Long.MAX_VALUE }
        }
        return result
    }
}
