/*
 * Builds a two-part verification-code entry from an inflated layout, with an error message, a
 * retry button and a progress spinner. Construction inflates the layout and checks every required
 * child, throwing a NullPointerException naming any missing ID. It then wires text, paste and key
 * listeners to the two inputs and a click listener to the retry button. The error setter and
 * setProgressBarVisible control the visible state. The companion's applyPastedCode splits pasted
 * text across both inputs, or fills just the field pasted into.
 */
package com.garnoro.close.ui.onboarding.view

import app.callbacks.OnCodeProvidedListener
import app.codeinput.CodeInputUtils
import app.codeinput.CodeKeyListener
import app.codeinput.CodePasteListener
import app.codeinput.CodeTextWatcher
import app.codeparser.VerificationCodeParser
import app.databinding.NotificationItemBinding
import app.timeline.ActionClickListener
import app.viewbinding.ViewBindings
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.ContentLoadingProgressBar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import com.garnoro.close.ui.view.PasteActionEditText

class VerificationCodeView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs, 0)
{
	val binding: NotificationItemBinding

	/**
	 * Tracks whether the retry button is showing, so that clearing the error can hide it.
	 */
	private var retryButtonVisible = false
	var onCodeProvidedListener: OnCodeProvidedListener? = null
	var error: String? = null
		/**
		 * The JVM name avoids a clash with the setError(String?) function declared below, which
		 * would otherwise compile to the same signature.
		 */
		@JvmName("setErrorText") set(value)
		{
			(binding.inputLayout as TextInputLayout).error = value
			// Clearing the error with null also hides the retry button, but only when it is
			// currently shown.
			if (value == null && retryButtonVisible) setRetryButtonVisible(false)
			field = value
		}

	init
	{
		// The layout is attached to this view, so the child lookups below search its inflated
		// children.
		LayoutInflater.from(context).inflate(R.layout.view_verification_code, this)
		fun missingView(id: Int) =
			NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))
		val firstInput = ViewBindings.findChildViewById(R.id.verificationCodeInputFirst, this) as PasteActionEditText?
			?: throw missingView(R.id.verificationCodeInputFirst)
		val inputLayout = ViewBindings.findChildViewById(R.id.verificationCodeInputLayout, this) as TextInputLayout?
			?: throw missingView(R.id.verificationCodeInputLayout)
		// The second input layout must exist, but it is not kept in the binding.
		if ((ViewBindings.findChildViewById(R.id.verificationCodeInputLayoutSecond, this) as TextInputLayout?) == null)
			throw missingView(R.id.verificationCodeInputLayoutSecond)
		val secondInput = ViewBindings.findChildViewById(R.id.verificationCodeInputSecond, this) as PasteActionEditText?
			?: throw missingView(R.id.verificationCodeInputSecond)
		val progressBar = ViewBindings.findChildViewById(R.id.verificationCodeProgressBar, this) as ContentLoadingProgressBar?
			?: throw missingView(R.id.verificationCodeProgressBar)
		val retryButton = ViewBindings.findChildViewById(R.id.verificationCodeRetryButton, this) as MaterialButton?
			?: throw missingView(R.id.verificationCodeRetryButton)
		val separator = ViewBindings.findChildViewById(R.id.verificationCodeSeparator, this) as TextView?
			?: throw missingView(R.id.verificationCodeSeparator)
		binding = NotificationItemBinding(this, firstInput, inputLayout, secondInput, progressBar, retryButton, separator)
		// The first input uses INITIAL_STATE, which is 0, and the second uses 1. The paste
		// listeners below use the same pairing.
		firstInput.addTextChangedListener(CodeTextWatcher(this, INITIAL_STATE))
		secondInput.addTextChangedListener(CodeTextWatcher(this, 1))
		// Only the second input gets a key listener.
		secondInput.setOnKeyListener(CodeKeyListener(this))
		firstInput.setPasteListener(CodePasteListener(this, INITIAL_STATE))
		secondInput.setPasteListener(CodePasteListener(this, 1))
		retryButton.setOnClickListener(ActionClickListener(23, this))
		// The API 26 configuration runs only on Android 8.0 and later.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
		{
			CodeInputUtils.configureForApi26(firstInput)
			CodeInputUtils.configureForApi26(secondInput)
		}
	}

	/**
	 * Puts each half of a split code into its own input and moves focus to the second one. The
	 * cursor is placed at offset 3, so the second segment needs at least three characters.
	 */
	private fun setCodeSegments(segments: Pair<String, String>)
	{
		(binding.firstInput as PasteActionEditText).setText(segments.first)
		(binding.secondInput as PasteActionEditText).setText(segments.second)
		(binding.secondInput as PasteActionEditText).requestFocus()
		(binding.secondInput as PasteActionEditText).setSelection(3)
	}

	fun setError(value: String?) { error = value }

	fun setProgressBarVisible(visible: Boolean)
	{
		val progressBar = binding.progressBar as ContentLoadingProgressBar
		// post() queues the show or hide on the view's message queue rather than running it
		// inline.
		if (visible) progressBar.post { progressBar.show() }
		else progressBar.post { progressBar.hide() }
		// Both inputs and the separator are disabled while the spinner shows and re-enabled when
		// it hides.
		binding.secondInput.isEnabled = !visible
		(binding.firstInput).isEnabled = !visible
		(binding.separator).isEnabled = !visible
	}

	fun setRetryButtonVisible(visible: Boolean)
	{
		(binding.retryButton).visibility = if (visible) VISIBLE else GONE
		retryButtonVisible = visible
	}

	companion object
	{
		const val INITIAL_STATE = 0

		// Fills the inputs from pasted text: a split code first, otherwise a single numeric group.
		@JvmStatic
		fun applyPastedCode(
			handler: VerificationCodeView,
			clipboardText: String?,
			reference: PasteActionEditText)
		{
			if (clipboardText == null) return
			// The dashed pattern is tried first and the six-digit pattern only if that fails. A
			// successful split fills both inputs and ends the method.
			var codeSegments = VerificationCodeParser.splitCode(VerificationCodeParser.DASHED_NUMBER, clipboardText)
			if (codeSegments == null) codeSegments = VerificationCodeParser.splitCode(VerificationCodeParser.SIX_DIGITS, clipboardText)
			if (codeSegments != null)
			{
				handler.setCodeSegments(codeSegments)
				return
			}
			// As a fallback, a match with exactly two groups (the whole match plus one capture)
			// supplies its capture, which is used only if every character is a digit. For example,
			// "123456" is accepted and "12a456" is rejected. An empty or missing capture passes
			// the check, because all() is true on an empty array.
			val result = VerificationCodeParser.findCode(clipboardText)
			val groupCount = result?.groups?.size
			var code: String? = null
			if (groupCount != null && groupCount == 2)
			{
				val digits = result?.groups?.get(1)?.value ?: ""
				if (digits.toCharArray().all { Character.isDigit(it) }) code = digits
			}
			if (code != null)
			{
				// Only the input that received the paste is filled, with the cursor placed at the
				// end of the code.
				reference.setText(code)
				reference.setSelection(code.length)
			}
		}
	}
}
