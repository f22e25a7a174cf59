/*
 * Shows a bottom sheet listing every selfie action and sends a tap to the matching view-model
 * call. A tap does not close the sheet. The sheet waits for the view model instead. A share URI
 * emission opens the system share chooser and then closes the sheet. Any upload-state emission
 * closes it directly. The dialog skips its collapsed state, so it only moves between expanded and
 * hidden.
 */
package nu.veldezo.event_core.feature.selfie_action

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.databinding.FragmentZenmeVexBottomSheetBinding
import nu.veldezo.event_core.util.lazyNavController as navControllerLazy
import app.extensions.observeLiveData
import nu.veldezo.event_core.util.viewBinding
import app.zenmevex.ZenmeVexAdapter
import app.zenmevex.ZenmeVexBottomSheetFragmentArgs as ZenmeVexArgs
import app.zenmevex.ZenmeVexViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ZenmeVexBottomSheetFragment : Hilt_ZenmeVexBottomSheetFragment() {

    private val binding by viewBinding(FragmentZenmeVexBottomSheetBinding::bind)
    val viewModel by viewModels<ZenmeVexViewModel>()
    val navController by navControllerLazy()
    val args = navArgs<ZenmeVexArgs>()

    /**
     * The when has no else branch, so adding a ZenmeVex entry without handling it here stops
     * the build.
     */
    private val adapter = ZenmeVexAdapter { zenmeVex ->
        when (zenmeVex) {
            ZenmeVex.REMOVE -> viewModel.deleteSelfie()
            ZenmeVex.NEW -> viewModel.newSelfie()
            ZenmeVex.SHARE -> viewModel.shareSelfie()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also { dialog ->
            (dialog as BottomSheetDialog).behavior.apply {
                // With skipCollapsed set, hiding the sheet after it has expanded goes straight to
                // hidden instead of stopping at the collapsed height.
                skipCollapsed = true
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter.submitList(ZenmeVex.values().toList())

        binding.itemList.adapter = adapter

        viewModel.shareUri.observeLiveData(viewLifecycleOwner) {
            val intent = Intent(Intent.ACTION_SEND).apply {
                putExtra(Intent.EXTRA_STREAM, it)
                type = "image/*"
                // Without this flag the receiving app could not read the content URI passed as the
                // stream.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            // A null title lets the chooser use its default heading. The dismiss that follows
            // means the sheet is gone when the user comes back.
            startActivity(Intent.createChooser(intent, null))
            dismiss()
        }

        viewModel.uploadState.observeLiveData(viewLifecycleOwner) {
            dismiss()
        }
    }
}
