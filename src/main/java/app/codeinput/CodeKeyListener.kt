package app.codeinput

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import com.garnoro.close.ui.onboarding.view.VerificationCodeView

/**
 * On the second half's input: a delete key pressed while it is empty moves the focus back to the
 * first half, with the cursor at its end.
 */
class CodeKeyListener(private val view: VerificationCodeView) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode != KeyEvent.KEYCODE_DEL || event?.action != KeyEvent.ACTION_DOWN) return false
        val second = v as? EditText ?: return false
        if (!second.text.isNullOrEmpty()) return false
        val first = view.binding.firstInput as EditText
        first.requestFocus()
        first.setSelection(first.text?.length ?: 0)
        return true
    }
}
