/*
 * Lazily supplies values to the share-result fragment by kind: 0 to 2 give the host activity's
 * ViewModel store, creation extras and factory, and any other kind gives the fragment's arguments.
 */
package app.detail

import nu.veldezo.event_core.feature.share_result.ShareResultFragment

class ShareResultViewModelProvider(private val fragment: ShareResultFragment, private val kind: Int) : () -> Any {

    override fun invoke(): Any {
        return when (this.kind) {
            0 -> {
                this.fragment.requireActivity().viewModelStore
            }
            1 -> {
                this.fragment.requireActivity().defaultViewModelCreationExtras
            }
            2 -> {
                this.fragment.requireActivity().defaultViewModelProviderFactory
            }
            else -> {
                val host = this.fragment
                val arguments = host.getArguments()
                // Null arguments fail at once with an IllegalStateException naming the fragment.
                if (arguments != null) arguments else throw IllegalStateException("Fragment ".plus(host).plus(" has null arguments"))
            }
        }
    }
}
