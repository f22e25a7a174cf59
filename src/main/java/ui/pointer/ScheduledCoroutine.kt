/*
 * Calls d_2.k with owner and a null second argument.
 */
package ui.pointer

import Ni.d_2

suspend fun scheduled(owner: ParticipantDao2) {
    d_2.k(
        owner,
        null
    )
}
