/*
 * Shows an FAQ article in a bottom sheet dialog that opens fully expanded and tints its progress
 * spinner with the theme color.
 */
package nu.veldezo.event_core.feature.article.faq

import android.app.Dialog
import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import nu.veldezo.event_core.databinding.FragmentFaqArticleBottomSheetBinding
import theme.ThemeColors

@AndroidEntryPoint
class FaqArticleBottomSheetFragment : Hilt_FaqArticleBottomSheetFragment() {

    private val binding by b_2.i0(this, FragmentFaqArticleBottomSheetBinding::bind) {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast assumes the superclass builds a BottomSheetDialog; any other dialog type would
        // throw ClassCastException here.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // Skip the collapsed state
        dialog.behavior.skipCollapsed = true

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Keeps the container's layout-change animations from also animating its parent views.
        binding.container.layoutTransition.setAnimateParentHierarchy(false)

        binding.progressBar.indeterminateTintList = ThemeColors.tint()

        lifecycleScope.launch { }
    }
}
