package app.codeinput

import com.garnoro.close.ui.onboarding.view.VerificationCodeView
import com.garnoro.close.ui.view.PasteActionEditText

/** Hands text pasted into half [index] (0 = first, 1 = second) to the code view's paste rule. */
class CodePasteListener(private val view: VerificationCodeView, private val index: Int) : (String?) -> Unit {
    override fun invoke(text: String?) {
        val input = if (index == VerificationCodeView.INITIAL_STATE) view.binding.firstInput else view.binding.secondInput
        VerificationCodeView.applyPastedCode(view, text, input as PasteActionEditText)
    }
}
