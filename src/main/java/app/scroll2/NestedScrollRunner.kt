/*
 * Passes the receiver and owning controller to the block inside a `SwitchLambda`, then returns
 * Unit.
 */
package app.scroll2

import app.explore.SwitchLambda

class NestedScrollRunner(
    private val block: AppUserService,
    private val owner: ScrollController,
) {
    suspend operator fun invoke(receiver: ScrollReceiver): Any? {
        block.invoke(SwitchLambda(15, receiver, owner))
        return Unit
    }
}
