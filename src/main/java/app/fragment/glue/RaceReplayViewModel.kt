/*
 * Keeps a state holder from StateHolders.create(5) and exposes s0_2.b's view of it.
 */
package app.fragment.glue

import androidx.lifecycle.s0_2
import base.BaseViewModel
import state.StateHolders

class RaceReplayViewModel : BaseViewModel() {
    val mutableState = StateHolders.create(5)

    val state = s0_2.b(mutableState)
}
