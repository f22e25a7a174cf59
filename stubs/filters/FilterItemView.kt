/*
 * The filter text row app/util3/ListUtils.kt (inflateFilterTextPicker) builds from an
 * EditTextRowBinding: its text edits go to the listener; the clear icon (iconView) empties the
 * field and shows only while there is text. kind is the caller's row kind.
 */
package filters

import android.view.View
import androidx.core.widget.doAfterTextChanged
import app.databinding.EditTextRowBinding
import text.TextChangeListener

class FilterItemView(
    val binding: EditTextRowBinding,
    val listener: TextChangeListener,
    val kind: Int,
) {
    init {
        binding.iconView.visibility = if (binding.inputField.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.inputField.doAfterTextChanged { text ->
            binding.iconView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
            listener.onTextChanged(text?.toString().orEmpty())
        }
        binding.iconView.setOnClickListener { binding.inputField.setText("") }
    }
}
