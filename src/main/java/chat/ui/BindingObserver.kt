package chat.ui

import androidx.lifecycle.Observer
import app.databinding.ChatMessageDetailBinding

/**
 * Follows the chat detail's chat state for a bound view ([kind] 0: a survey, 1: a web page): a
 * survey's view re-checks what it allows (a closed chat takes no answers); a web page's view needs
 * nothing.
 */
class BindingObserver(private val binding: ChatMessageDetailBinding, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> binding.time.updateState()
        }
    }
}
