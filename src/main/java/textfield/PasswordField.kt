package textfield

import android.widget.EditText

/** A password field with a show/hide toggle: the field's edit text, and [updateState] after the toggle (ActionClickListener kind 7). */
interface PasswordField {
    val editText: EditText?
    fun updateState()
}
