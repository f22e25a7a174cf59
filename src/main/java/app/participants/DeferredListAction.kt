/*
 * Runs one of two deferred actions chosen by variant. With variant 0 it scans the list read from
 * the adapter's d.f and passes the index of the first linked Participant to an optional callback.
 * Any other variant casts target to B4.u and hands it to P_2.c on argument.
 */
package app.participants

import W2.K

import androidx.camera.core.impl.P_2

import nu.veldezo.event_core.data.model.Participant

class DeferredListAction(
    val variant: Int,
    val target: Any?,
    val argument: Any?,
) : Runnable {
    override fun run() {
        when (variant) {
            0 -> {
                // Reports the position of the first linked participant once the list is submitted
                val callback = target as ((Int) -> Unit)?
                val adapter: K = argument as ParticipantsAdapter
                if (callback != null) {
                    val currentList: List<Any?> = adapter.d.f
                    val iterator = currentList.iterator()
                    var index = 0
                    // The index counts every element, Participant or not, so it equals the
                    // element's position. For example, an unlinked then a linked participant gives
                    // 1, and no linked one gives -1.
                    while (true) {
                        if (!iterator.hasNext()) {
                            index = -1
                            break
                        }
                        val next = iterator.next()
                        if (next is Participant && next.isLinkedParticipant) {
                            break
                        }
                        index++
                    }
                    callback.invoke(index)
                }
            }
            else -> {
                val item = target as B4.u
                val consumer = argument as P_2
                consumer.c(item)
            }
        }
    }
}
