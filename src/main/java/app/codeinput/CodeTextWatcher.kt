package app.codeinput

import android.text.Editable
import android.text.TextWatcher
import com.garnoro.close.ui.onboarding.view.VerificationCodeView

/**
 * Watches one half of the verification code ([index] 0 = first, 1 = second): a full first half
 * (three characters) moves the focus on to the second input; a change clears a shown error.
 */
class CodeTextWatcher(private val view: VerificationCodeView, private val index: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (view.error != null) view.error = null
        if (index == VerificationCodeView.INITIAL_STATE && (s?.length ?: 0) >= 3) view.binding.secondInput.requestFocus()
    }
}
