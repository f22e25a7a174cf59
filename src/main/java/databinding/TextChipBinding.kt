package databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** View binding of text_chip.xml: the chip's container and its text. */
class TextChipBinding(
    @JvmField val variant: Int,
    @JvmField val container: ConstraintLayout,
    @JvmField val payload: TextView,
) : ViewBinding {
    override fun getRoot(): View = container
}
