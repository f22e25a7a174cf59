package app.timeline

/**
 * The tap action of a timeline header tile (the own-profile placeholder, the add-participant
 * tile): runs [block].
 */
class ChatPresenter(private val block: () -> Unit) : () -> Unit {
    override fun invoke() = block()
}
