/*
 * Supplies a ViewModel factory lazily: whatever the kind, it resolves the lazy owner and uses that
 * owner's default factory when it has one, otherwise the fragment's own default factory.
 */
package participant.detail

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment

class DefaultViewModelFactorySupplier(
    val fragment: ParticipantDetailBottomSheetFragment,
    val lazyViewModel: Lazy<ViewModelStoreOwner>,
    val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        else -> {
            // Reading value here creates the owner on the first call.
            val owner = lazyViewModel.value
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
        }
    }
}
