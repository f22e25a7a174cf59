package com.garnoro.close.ui.view

import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * An input that hands pasted text to [onPaste] (for example to spread a pasted code over several
 * inputs) instead of inserting it; without a listener it pastes as usual.
 */
class PasteActionEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle,
) : AppCompatEditText(context, attrs, defStyleAttr) {

    var onPaste: ((String?) -> Unit)? = null

    override fun onTextContextMenuItem(id: Int): Boolean {
        val listener = onPaste
        if (listener != null && (id == android.R.id.paste || id == android.R.id.pasteAsPlainText)) {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            val clip = clipboard?.primaryClip
            val text = if (clip != null && clip.itemCount > 0) clip.getItemAt(0).coerceToText(context)?.toString() else null
            listener(text)
            return true
        }
        return super.onTextContextMenuItem(id)
    }

    // The code view sets its paste handler through this
    fun setPasteListener(listener: ((String?) -> Unit)?) {
        onPaste = listener
    }
}
