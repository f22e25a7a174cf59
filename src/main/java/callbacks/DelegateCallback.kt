package callbacks

import nu.veldezo.event_core.databinding.FragmentSponsorListBottomSheetBinding

/**
 * A view binding's clean-up when its fragment's view goes: kind 18 (the sponsor sheet) detaches
 * the sponsor list's adapter, so the fragment-held adapter does not keep the old view.
 */
class DelegateCallback(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            18 -> (p1 as FragmentSponsorListBottomSheetBinding).sponsors.adapter = null
        }
        return Unit
    }
}
