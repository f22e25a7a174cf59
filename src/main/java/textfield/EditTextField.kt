package textfield

import android.widget.EditText

/** A text field with a clear icon: the field's edit text, and [updateState] after its text changes (ActionClickListener kind 5). */
interface EditTextField {
    val editText: EditText?
    fun updateState()
}
