/*
 * Looks up the item at a clicked position and passes it to the adapter's listener.
 */
package app.timeline

class ItemClickLambda(
	private val owner: ParticipantTimelineAdapter,
	private val kind: Int
) : Function1<Int, Unit> {

	override fun invoke(position: Int) {

		val item = owner.getItem(position)
		owner.listener(item)
	}
}
