package nu.veldezo.shared.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView

class CheckableImageView(
    context: Context,
    attrs: AttributeSet
) : AppCompatImageView(context, attrs), Checkable {

    companion object {
        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }

    /**
     * Whether the view is currently checked.
     */
    private var checked = false

    /**
     * A listener that will be invoked when the checked state changes.
     */
    private var onCheckedChangedListener: ((View, Boolean) -> Unit)? = null

    init {
        // Any click flips the checked state, which in turn notifies the listener.
        setOnClickListener {
            toggle()
        }
    }

    /**
     * Redraws so a state-dependent drawable shows the new checked look at once.
     */
    override fun drawableStateChanged() {
        super.drawableStateChanged()
        invalidate()
    }

    override fun isChecked() = checked

    /**
     * Reserves one extra state slot so the checked state can be merged into the array without
     * overflowing it.
     */
    override fun onCreateDrawableState(extraSpace: Int) = super.onCreateDrawableState(extraSpace + 1).also { state ->
        if (isChecked) {
            mergeDrawableStates(state, CHECKED_STATE_SET)
        }
    }

    /**
     * Does nothing when the state is unchanged, so the listener fires only on a real change and
     * before the drawable state is refreshed.
     */
    override fun setChecked(checked: Boolean) {
        if (this.checked != checked) {
            this.checked = checked
            onCheckedChangedListener?.invoke(this, this.checked)
            refreshDrawableState()
        }
    }

    /**
     * Toggle and update the check state.
     */
    override fun toggle() {
        isChecked = !isChecked
    }

    /**
     * Register a listener on that will be invoked when the check
     * state has changed.
     *
     * @param listener Listener to invoke when on check state changed.
     */
    fun setOnCheckedChangedListener(listener: (View, Boolean) -> Unit) {
        onCheckedChangedListener = listener
    }
}
