/*
 * One click handler for the share-result screen, with kind picking the action. Kind 0 navigates
 * back. Kind 1 posts a fragment result whose key depends on the pager page. Any other kind
 * launches the profile check in the view model scope.
 */
package app.detail

import android.view.View
import androidx.lifecycle.viewModelScope
import app.util.BundleFactory
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.share_result.ShareResultFragment

class ShareResultClickListener(private val fragment: ShareResultFragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(arg: View) {
        when (this.kind) {
            0 -> {
                this.fragment.executor.goBack()
            }
            1 -> {
                // Page 0 posts under shareEventOverlay and every other page under requestKey, each
                // with the same bundle.
                if (this.fragment.viewPager.getCurrentItem() == 0) {
                    this.fragment.requireActivity().getSupportFragmentManager().setFragmentResult("shareEventOverlay", BundleFactory.fromPair("bundleKey" to "result"))
                } else {
                    this.fragment.requireActivity().getSupportFragmentManager().setFragmentResult("requestKey", BundleFactory.fromPair("bundleKey" to "result"))
                }
            }
            else -> {
                val shareViewModel = this.fragment.viewModel
                shareViewModel.viewModelScope.launch(block = ProfileCheckCoroutine(shareViewModel))
            }
        }
    }
}
