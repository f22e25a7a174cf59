package app.livedata

import androidx.lifecycle.MediatorLiveData
import app.timeline.EventViewModel
import nu.veldezo.event_core.data.model.Timeline

/**
 * Hands a source's value on to a mediator; [kind] picks what else happens with it. Kind 1: the
 * timeline of the event's view model, whose paging the view model keeps for loading the next page.
 */
class SourceUpdater(
    val kind: Int,
    val owner: Any,
    val mediator: MediatorLiveData<Any?>,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            1 -> {
                val viewModel = owner as EventViewModel
                viewModel.pagination = (value as Timeline?)?.pagination
                mediator.value = value
            }

            else -> mediator.value = value
        }
    }
}
