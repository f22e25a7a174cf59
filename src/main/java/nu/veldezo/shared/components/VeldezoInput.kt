/*
 * A composite text field: a vertical LinearLayout that inflates a title, edit text, icon, clear
 * icon, info button and validation area, then configures them from styled attributes during
 * construction. Nearly every public setter forwards to one of the binding's views, so the binding
 * is the single source of state apart from a few flags. The initialized flag is shared by setText,
 * setInitialized and the delayed text listener, and decides whether a text change schedules the
 * debounced callback. Password input types take over the icon as a show/hide toggle. The editText
 * and iconImageView fields are only assigned in onFinishInflate.
 */
package nu.veldezo.shared.components

import android.animation.LayoutTransition
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Handler
import android.support.v4.media.session.DimensionUtils
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import databinding.SportunityInputBinding
import styleable.SportunityInputStyleable

open class VeldezoInput(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : LinearLayout(context, attrs, 0) {

    /**
     * Two-argument form used by layout inflation.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Set by setText, by setInitialized, and by the first text change the delayed listener sees
     * while it is false; in that false state the listener swallows the change instead of
     * scheduling a callback.
     */
    private var initialized: Boolean = false
    /**
     * Mirrors whether clearTextWatcher is registered, so setClearable adds or removes it only on a
     * real change and never registers it twice.
     */
    private var clearable: Boolean = false

    private var editTextLight: Boolean = false
    /**
     * Guarantees a single watcher for the delayed callback; later calls to
     * setOnDelayedAfterTextChangedListener only swap the lambda.
     */
    private var delayedListenerAttached: Boolean = false
    private var onDelayedAfterTextChangedListener: (() -> Unit)? = null

    /**
     * Only assigned in onFinishInflate, which runs when the view is inflated from XML; reading
     * either field before that throws UninitializedPropertyAccessException.
     */
    lateinit var iconImageView: ImageView
    lateinit var editText: EditText

    // Shows the clear icon only while there is text to clear
    private val clearTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // Runs only on a text change, so enabling clearable does not update the icon until the
            // next edit.
            binding.clearIconImageView.isVisible = !s.isNullOrEmpty()
        }
    }

    /**
     * Uses the looper of the thread that constructs the view, and the debounced callback runs
     * there; one handler serves every post, so clearing it cancels all pending callbacks.
     */
    private val handler = Handler()

    val binding: SportunityInputBinding

    init {
        orientation = VERTICAL

        // Attaching to this view adds the inflated children directly under the LinearLayout.
        binding = SportunityInputBinding.inflate(LayoutInflater.from(context), this, true)

        // Gives each instance's edit text its own id, so several inputs on one screen do not share
        // the layout's id, which view state saving and focus lookup rely on.
        binding.editText.id = View.generateViewId()

        // Attributes come from the veldezoInputStyle theme attribute, falling back to the
        // default widget style; the array must be recycled after reading.
        context.obtainStyledAttributes(
            attrs,
            SportunityInputStyleable.ATTRS,
            R.attr.veldezoInputStyle,
            R.style.Widget_Veldezo_Input
        ).also {

            // Guarded by hasValue so an absent attribute leaves the layout's own default untouched
            // instead of clearing it.
            if (it.hasValue(24)) {
                setTitle(it.getString(24))
            }

            if (it.hasValue(22)) {
                binding.infoButton.isVisible = it.getBoolean(22, false)
            }

            if (it.hasValue(11)) {
                // A null string becomes empty, which hides both error views.
                setError(it.getString(11) ?: "")
            }

            setEditTextStyle(it.getBoolean(21, true))

            // Defaults to false, so the edit text is not focusable unless the style enables it.
            setEditTextFocusable(it.getBoolean(4, false))

            // Only called when a drawable is given, so the layout's padding stays as is otherwise.
            it.getDrawable(0)?.let { setIcon(it) }

            it.getString(6)?.let { setHint(it) }
            // Runs even with a null value, so initialized is already true after construction and
            // the delayed listener's first-change skip only applies after setInitialized(false).
            setText(it.getString(5))

            setImeOptions(it.getInt(10, EditorInfo.IME_NULL))

            // Runs after setIcon, so a password type replaces any styled icon with the visibility
            // toggle.
            setInputType(it.getInt(9, InputType.TYPE_CLASS_TEXT))

            it.getColorStateList(2)?.let {
                setTextColor(it)
            }

            binding.editText.setTextAppearance(
                it.getResourceId(
                    1,
                    R.style.TextAppearance_Veldezo_Input_Text
                )
            )

            binding.titleTextView.setTextAppearance(
                it.getResourceId(
                    25,
                    R.style.TextAppearance_Veldezo_Input_Title
                )
            )

            it.getColorStateList(26)?.let {
                binding.titleTextView.setTextColor(it)
            }

            it.getColorStateList(16)?.let {
                setIconTint(it)
            }

            it.getDrawable(19)?.let {
                binding.editText.background = it
            }

            binding.errorTextView.setTextAppearance(
                it.getResourceId(
                    12,
                    0
                )
            )

            it.recycle()
        }
    }

    /**
     * Returns an empty string rather than null when no hint is set.
     */
    fun getHint(): String = binding.editText.hint?.toString() ?: ""

    fun getIcon(): Drawable? = binding.iconImageView.drawable

    fun getInitialized(): Boolean = initialized

    fun getText(): String = binding.editText.text.toString()

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding.run {
            this@VeldezoInput.editText = this.editText
            this@VeldezoInput.iconImageView = this.iconImageView

            // LayoutTransition animates only appearing and disappearing by default; enabling
            // CHANGING also animates the container resizing when the error shows or hides.
            validationContainer.layoutTransition.run {
                enableTransitionType(LayoutTransition.CHANGING)
            }
        }
    }

    /**
     * Focus requests land on the inner edit text instead of the container.
     */
    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean = binding.editText.requestFocus(direction, previouslyFocusedRect)

    fun setClearable(value: Boolean) {
        if (clearable == value) return

        clearable = value

        if (value) {
            // Setting null clears the text, which fires clearTextWatcher and hides the icon.
            binding.clearIconImageView.setOnClickListener { binding.editText.text = null }

            binding.editText.addTextChangedListener(clearTextWatcher)
        } else {
            // Replaces the clearing listener, so clicks on the icon do nothing.
            binding.clearIconImageView.setOnClickListener { }

            binding.editText.removeTextChangedListener(clearTextWatcher)
        }
    }

    /**
     * A null id becomes an empty string, which hides the error.
     */
    fun setError(errorId: Int?) {
        val error = errorId?.let { context.getString(it) } ?: ""

        setError(error)
    }

    fun setError(error: String?) {
        binding.run {
            // Background and message are toggled by the same check, so they always show and hide
            // together.
            validationBackground.isGone = error.isNullOrEmpty()

            errorTextView.isVisible = !error.isNullOrEmpty()
            errorTextView.text = error
        }
    }

    fun setErrorBackgroundColor(color: Int) {
        binding.validationBackground.imageTintList = ColorStateList.valueOf(color)
    }

    fun setHighlightColor(color: Int) {
        // Alpha 130 of 255 is about 51% opacity, e.g. 0xFF2196F3 becomes 0x822196F3.
        binding.editText.highlightColor = ColorUtils.setAlphaComponent(color, 130)
    }

    fun setHint(hintId: Int) {
        setHint(context.getString(hintId))
    }

    fun setHint(hint: String?) {
        binding.editText.hint = hint
    }

    fun setIcon(iconId: Int) {
        setIcon(context.getDrawable(iconId))
    }

    fun setIcon(icon: Drawable?) {
        binding.run {
            if (icon == null) {
                // Without an icon both sides get dpToPx(20); with one the right side gets
                // dpToPx(60) to keep text clear of it. Top and bottom are forced to 0.
                editText.setPadding(DimensionUtils.dpToPx(20), 0, DimensionUtils.dpToPx(20), 0)
            } else {
                editText.setPadding(DimensionUtils.dpToPx(20), 0, DimensionUtils.dpToPx(60), 0)
            }

            iconImageView.setImageDrawable(icon)
        }
    }

    fun setIconTint(colorId: Int) {
        // The int is used directly as a color value, not looked up as a resource.
        val color: ColorStateList = ColorStateList.valueOf(colorId)

        setIconTint(color)
    }

    fun setIconTint(color: ColorStateList) {
        binding.run {
            iconImageView.imageTintList = color
            clearIconImageView.imageTintList = color
        }
    }

    fun setImeOptions(imeOptions: Int) {
        binding.editText.imeOptions = imeOptions
    }

    fun setInfoOnClickListener(onClick: () -> Unit) {
        binding.infoButton.setOnClickListener { onClick() }
    }

    fun setInitialized(value: Boolean) {
        initialized = value
    }

    fun setInputType(inputType: Int) {
        binding.run {
            // Any type with the TYPE_TEXT_VARIATION_PASSWORD bit matches, e.g. TYPE_CLASS_TEXT or
            // TYPE_TEXT_VARIATION_PASSWORD (0x81 and 0x80 is nonzero); visible and web password
            // variations share that bit, while the numeric password variation does not.
            if (inputType and InputType.TYPE_TEXT_VARIATION_PASSWORD != 0) {
                // Masking is done by the transformation method, so the input type stays the same
                // whether the text is shown or hidden.
                editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD

                setIcon(R.drawable.ic_view)

                // Toggles between masked and plain display on each icon tap.
                iconImageView.setOnClickListener {
                    if (editText.transformationMethod is PasswordTransformationMethod) {
                        editText.transformationMethod = null
                    } else {
                        editText.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                }

                // setSingleLine installs its own transformation method, so the password one must
                // be set afterwards or the text would not be masked.
                editText.setSingleLine(true)
                editText.transformationMethod = PasswordTransformationMethod.getInstance()
            } else {
                editText.inputType = inputType
            }
        }
    }

    fun setMaxLength(max: Int) {
        // Replaces every existing input filter with this single length limit.
        binding.editText.filters = arrayOf(InputFilter.LengthFilter(max))
    }

    /**
     * Debounces edits: typing at t=0 and t=300 ms cancels the first post, so the callback runs
     * once at 800 ms. An edit that leaves the text empty returns before the removal, so a callback
     * already pending from an earlier edit still runs.
     */
    fun setOnDelayedAfterTextChangedListener(listener: () -> Unit) {
        onDelayedAfterTextChangedListener = listener

        if (delayedListenerAttached) return

        delayedListenerAttached = true

        // Reads the property when it runs, so a lambda swapped in later is the one invoked, even
        // for an already pending post.
        val runnable = Runnable { onDelayedAfterTextChangedListener?.invoke() }

        binding.editText.addTextChangedListener(afterTextChanged = { editable ->
            // Only run on user edits
            if (initialized.not()) {
                initialized = true
                return@addTextChangedListener
            } else if (editable.isNullOrEmpty()) return@addTextChangedListener

            handler.removeCallbacksAndMessages(null)
            handler.postDelayed(runnable, 500)
        })
    }

    override fun setOnClickListener(onClickListener: View.OnClickListener?) {
        // Clicks are routed to the inner edit text, not the container.
        binding.editText.setOnClickListener(onClickListener)
    }

    fun setOnEditorActionListener(onEditorActionListener: TextView.OnEditorActionListener) {
        binding.editText.setOnEditorActionListener(onEditorActionListener)
    }

    override fun setOnFocusChangeListener(l: OnFocusChangeListener?) {
        super.setOnFocusChangeListener(l)

        // The same listener is set on both the container and the edit text, so it may be called
        // with either view.
        binding.editText.onFocusChangeListener = l
    }

    fun setSelection(index: Int) {
        binding.editText.setSelection(index)
    }

    fun setText(textId: Int) {
        setText(context.getString(textId))
    }

    fun setText(text: String?) {
        binding.editText.setText(text)

        // The edit text's watcher runs inside setText before this line, so after
        // setInitialized(false) a programmatic setText("x") is swallowed and schedules no
        // callback. With the flag already true, a non-empty value does schedule one.
        initialized = true
    }

    fun setTextColor(colorId: Int) {
        // The int is passed on as a color value, not a resource id.
        binding.editText.setTextColor(colorId)
    }

    fun setTextColor(color: ColorStateList) {
        binding.editText.setTextColor(color)
    }

    fun setTitle(titleId: Int) {
        setTitle(context.getString(titleId))
    }

    fun setTitle(title: String?) {
        binding.run {
            titleTextView.text = title
            // The whole title container is hidden when the title is null or empty.
            titleContainer.isGone = title.isNullOrEmpty()
        }
    }

    fun setTypeFace(typeface: Typeface) {
        binding.editText.typeface = typeface
    }

    private fun setEditTextStyle(light: Boolean) {
    }

    private fun setEditTextFocusable(focusable: Boolean) {
        binding.editText.isFocusable = focusable
    }

    companion object {
        val DEFAULT_VALUE = 0
    }

    /** The tint of the icon and the clear icon, as the settings screens set it. */
    var iconTint: ColorStateList?
        @JvmName("getIconTintList") get() = binding.iconImageView.imageTintList
        /**
         * JVM names are changed because the default accessor setIconTint(ColorStateList) would
         * clash with the method of the same signature above; unlike that method, this one accepts
         * null.
         */
        @JvmName("setIconTintList") set(value) {
            binding.iconImageView.imageTintList = value
            binding.clearIconImageView.imageTintList = value
        }
}

// The input's text as a property (app.timeline.FragmentObserver sets the edit-profile country into it)
var VeldezoInput.text: String
    get() = getText()
    set(value) = binding.editText.setText(value)
