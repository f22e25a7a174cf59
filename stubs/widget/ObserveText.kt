// stand-in: app.widget.observeText, the text-change hook the filter rows call (FilterAdapter);
// it hands on to androidx.core.widget.doAfterTextChanged and reports the new text as a String.
package app.widget

import android.widget.EditText
import androidx.core.widget.doAfterTextChanged

fun observeText(editText: EditText, onText: (Any?) -> Any?) {
    editText.doAfterTextChanged { onText(it?.toString().orEmpty()) }
}
