/*
 * Holds the bound views of one participant row. It wires row clicks by position and applies theme
 * colors at construction, and unbind releases the avatar image.
 */
package app.participants

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import coil.dispose
import databinding.ItemParticipantGlobalBinding
import app.layout.Unbindable
import app.layout.setOnItemClick
import app.theme.ThemeColors
import kotlinx.coroutines.Job

class ParticipantViewHolder(
    val binding: ItemParticipantGlobalBinding,
    val lifecycleOwner: LifecycleOwner,
    onItemClick: (Int) -> Unit,
) : W2.u0_2(binding.containerView), Unbindable {

    /**
     * Handle for a coroutine tied to this row, set from outside. This class neither starts it nor
     * cancels it.
     */
    var job: Job? = null

    override fun unbind() {
        with(binding) {
            // Disposing first cancels a pending Coil request, so it cannot write an image after
            // the view is cleared.
            image.dispose()
            image.setImageDrawable(null)
        }
    }

    init {
        setOnItemClick(onItemClick)

        binding.footerLayout.backgroundTintList = ThemeColors.surface()
        binding.progress.finishedStrokeColor = ThemeColors.primary()
    }
}
